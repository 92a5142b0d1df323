// The drawer library's drawer listener when there is no toggle; it reacts to nothing.
package c.f.c;

import androidx.drawerlayout.widget.DrawerLayout;

public class h extends DrawerLayout.SimpleDrawerListener {
    public h(m builder) {
    }
}
