// The drawer library's drawer item: identifier a, tag b_4, enabled c_4, name l; its row shows the name.
package c.f.c.z;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.x.z;

import c.f.c.x.e;

public class b_2 implements c.f.c.z.m.b_2 {
    public long a;
    public Object b_4;
    public boolean c_4 = true;
    public e l;

    @Override
    public View a(Context context, ViewGroup parent) {
        TextView row = new TextView(context);
        row.setText(l == null ? null : l.a);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinHeight((int) z.a(48, context));
        z.a(row);
        return row;
    }
}
