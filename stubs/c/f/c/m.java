// The drawer library's builder under the shrunk build's field names; MainActivity builds the drawer from it.
package c.f.c;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class m {
    public boolean a, c, j, l, m, n, o, z, Q, R, m0, n0, o0;
    public boolean h = true, B = true, F = true, G = true, J = true, L = true, N = true, P = true;
    public Activity d;
    public RecyclerView.LayoutManager e;
    public ViewGroup f, M;
    public Boolean i;
    public Toolbar k;
    public View p, E, I, K, O;
    public DrawerLayout q;
    public ScrimInsetsRelativeLayout r;
    public int s, t = -1, v = -1, w = -1, S;
    public Drawable u;
    public Integer x = Gravity.START, H;
    public a_2 y;
    public b.b.k.c_2 C;
    public long T;
    public RecyclerView U;
    public final c.f.a.o.c_2<c.f.c.z.m.b_2, c.f.c.z.m.b_2> X = new c.f.a.o.c_2<>();
    /** The drawer's entries, between the header (X) and the footer. */
    public final c.f.a.o.c_2<c.f.c.z.m.b_2, c.f.c.z.m.b_2> itemAdapter = new c.f.a.o.c_2<>();
    private final c.f.a.o.c_2<c.f.c.z.m.b_2, c.f.c.z.m.b_2> footerAdapter = new c.f.a.o.c_2<>();
    public final c.f.a.b_2 W = new c.f.a.b_2(X, itemAdapter, footerAdapter);
    public RecyclerView.Adapter b0;
    public RecyclerView.ItemAnimator c0 = new DefaultItemAnimator();
    public List<c.f.c.z.m.b_2> e0 = new ArrayList<>();
    public c.f.c.d.a_2 j0;
    public c.f.c.n p0;
    public Bundle q0;
    public SharedPreferences r0;

    /** A builder for activity, with its content view as the root. */
    public m(Activity activity) {
        d = activity;
        f = activity.findViewById(android.R.id.content);
        e = new LinearLayoutManager(activity);
    }

    /** The drawer list's adapter. */
    public c.f.a.b_2 b() {
        return W;
    }

    /** The footer's item adapter. */
    public c.f.a.l<c.f.c.z.m.b_2, c.f.c.z.m.b_2> c() {
        return footerAdapter;
    }

    /** The item at position. */
    public c.f.c.z.m.b_2 a(int position) {
        return W.b(position);
    }
}
