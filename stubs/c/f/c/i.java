// The drawer library's sticky-footer click listener: the row's item (its tag) goes the way of a list row.
package c.f.c;

import android.view.View;

public class i implements View.OnClickListener {
    private final m builder;

    public i(m builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        new k(builder).onClick(v, -1, (c.f.c.z.m.b_2) v.getTag());
    }
}
