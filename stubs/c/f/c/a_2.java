// The drawer library's account header under the shrunk build's names: a is its builder.
package c.f.c;

import android.view.View;

import java.util.ArrayList;

public class a_2 {
    public final b_2 a;

    public a_2(b_2 builder) {
        a = builder;
    }

    /** The header view. */
    public View a() {
        return a.view;
    }

    /** Makes profile the active one; report tells the listener. */
    public void a(c.f.c.z.m.c_2 profile, boolean report) {
        a.choose(null, profile, report);
    }

    /** Adds profile at index. */
    public void a(c.f.c.z.m.c_2 profile, int index) {
        if (a.U == null) a.U = new ArrayList<>();
        a.U.add(index, profile);
        a.c();
        a.b();
    }
}
