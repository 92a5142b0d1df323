// appcompat's ActionBarDrawerToggle under the shrunk build's names: its arrow (c) follows the drawer
// (b_4) and shows as the toolbar's navigation icon through a.
package b.b.k;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class c_2 implements DrawerLayout.DrawerListener {
    public final ToolbarDelegate a;
    public final DrawerLayout b_4;
    public final DrawerArrowDrawable c;
    /** Whether the arrow shows; whether the hidden-icon warning was logged. */
    public boolean e = true, i;
    /** Descriptions of the open and close actions. */
    public final int f, g;
    /** Navigation clicks while the arrow is not shown. */
    public View.OnClickListener h;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int open, int close) {
        a = new ToolbarDelegate(toolbar);
        b_4 = drawer;
        c = new DrawerArrowDrawable(toolbar.getContext());
        f = open;
        g = close;
    }

    /** The arrow's position, from 0 (closed) to 1 (open). */
    public void a(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        a(Math.min(1f, Math.max(0f, slideOffset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a(1f);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        a(0f);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    public static class ToolbarDelegate {
        private final Toolbar toolbar;

        ToolbarDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Whether the navigation icon can show: a toolbar always shows it. */
        public boolean a() {
            return true;
        }

        /** Sets the navigation icon and its description. */
        public void a(Drawable icon, int description) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(description);
        }
    }
}
