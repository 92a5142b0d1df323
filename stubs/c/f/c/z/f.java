// The drawer library's container item: it shows the view l (k height, n divider, m position).
package c.f.c.z;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class f implements c.f.c.z.m.b_2 {
    public enum b_2 { TOP, BOTTOM, NONE }

    public View l;
    public Integer k;
    public boolean n;
    public b_2 m = b_2.NONE;

    @Override
    public View a(Context context, ViewGroup parent) {
        if (l.getParent() != null) ((ViewGroup) l.getParent()).removeView(l);
        return l;
    }
}
