// The drawer library's row-click listener: an enabled item goes to j0, then the drawer closes.
package c.f.c;

import android.view.View;

public class k implements c.f.a.b_2.ItemListener {
    private final m builder;

    public k(m builder) {
        this.builder = builder;
    }

    @Override
    public boolean onClick(View view, int position, c.f.c.z.m.b_2 item) {
        if (!(item instanceof c.f.c.z.b_2) || !((c.f.c.z.b_2) item).c_4) return false;
        if (builder.j0 == null || !builder.j0.a(view, position, item)) builder.q.closeDrawers();
        return true;
    }
}
