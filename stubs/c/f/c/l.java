// The drawer library's row long-click listener; no long-click handler is set, so nothing consumes it.
package c.f.c;

import android.view.View;

public class l implements c.f.a.b_2.ItemListener {
    public l(m builder) {
    }

    @Override
    public boolean onClick(View view, int position, c.f.c.z.m.b_2 item) {
        return false;
    }
}
