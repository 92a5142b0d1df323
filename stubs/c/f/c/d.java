// The built drawer under the shrunk build's names; a_2 is its item-click listener.
package c.f.c;

import android.view.View;

public class d {
    public final m a;

    public d(m builder) {
        a = builder;
    }

    public interface a_2 {
        boolean a(View view, int position, c.f.c.z.m.b_2 item);
    }
}
