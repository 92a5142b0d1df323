// The drawer library's toggle for the builder's toolbar.
package c.f.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class g extends b.b.k.c_2 {
    public g(m builder, Activity activity, DrawerLayout drawer, Toolbar toolbar, int open, int close) {
        super(activity, drawer, toolbar, open, close);
    }
}
