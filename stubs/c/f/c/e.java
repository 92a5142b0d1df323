// The drawer library's listener that records, once, that the user dragged the drawer open.
package c.f.c;

import android.content.SharedPreferences;

import androidx.drawerlayout.widget.DrawerLayout;

public class e extends DrawerLayout.SimpleDrawerListener {
    private final m builder;
    private final SharedPreferences preferences;

    public e(m builder, SharedPreferences preferences) {
        this.builder = builder;
        this.preferences = preferences;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        if (newState == DrawerLayout.STATE_DRAGGING) {
            preferences.edit().putBoolean("navigation_drawer_dragged_open", true).apply();
            builder.q.removeDrawerListener(this);
        }
    }
}
