// The drawer library's account header builder under the shrunk build's names: a row per profile (U);
// a chosen profile goes to the listener.
package c.f.c;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.tv.core.listener.ChannelSelectListener;

import java.util.List;

public class b_2 {
    public List<c.f.c.z.m.c_2> U;
    /** Padding and divider below the header. */
    public boolean B = true, C = true;
    public d X;
    public c.f.c.z.m.c_2 active;
    public final LinearLayout view;
    private final ChannelSelectListener listener;

    public b_2(Activity activity, ChannelSelectListener listener) {
        view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        this.listener = listener;
    }

    /** Drops the active profile when it is no longer listed. */
    public void c() {
        if (U == null || !U.contains(active)) active = null;
    }

    /** Makes the rows of the profiles. */
    public void b() {
        view.removeAllViews();
        if (U == null) return;
        for (c.f.c.z.m.c_2 profile : U) {
            View row = ((c.f.c.z.b_2) profile).a(view.getContext(), view);
            row.setSelected(profile == active);
            row.setOnClickListener(v -> choose(v, profile, true));
            view.addView(row);
        }
    }

    /** Switches to the profile list, which always shows here. */
    public void a(Activity activity) {
        b();
    }

    void choose(View row, c.f.c.z.m.c_2 profile, boolean report) {
        boolean current = profile == active;
        if (profile instanceof c.f.c.z.k && ((c.f.c.z.k) profile).selectable) active = profile;
        b();
        if (report && listener != null) listener.onChannelSelected(row, profile, current);
    }
}
