// The drawer library's toolbar navigation listener: opens or closes the drawer.
package c.f.c;

import android.view.View;

public class f implements View.OnClickListener {
    private final m builder;

    public f(m builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.q.isDrawerOpen(builder.x)) builder.q.closeDrawer(builder.x);
        else builder.q.openDrawer(builder.x);
    }
}
