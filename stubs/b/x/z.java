// The drawer library's window and size helpers under the shrunk build's names.
package b.x;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import c.f.c.m;
import c.f.c.q;

public class z {
    /** Sets or clears the translucent navigation flag. */
    public static void a(Activity activity, boolean on) {
        flag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, on);
    }

    /** Sets or clears the translucent status flag. */
    public static void b(Activity activity, boolean on) {
        flag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, on);
    }

    private static void flag(Activity activity, int bits, boolean on) {
        if (on) activity.getWindow().addFlags(bits);
        else activity.getWindow().clearFlags(bits);
    }

    /** The theme's colour attr, else the colour resource. */
    public static int a(Context context, int attr, int colorRes) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value.data : ContextCompat.getColor(context, colorRes);
    }

    /** The drawer's width: the screen less an action bar's height, at most material_drawer_width. */
    public static int b(Context context) {
        Resources res = context.getResources();
        return Math.min(res.getDisplayMetrics().widthPixels - (int) a(56, context), res.getDimensionPixelSize(q.material_drawer_width));
    }

    /** The status bar's height. */
    public static int d(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    /** The navigation bar's height. */
    public static int a(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    private static int systemDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    /** dp in pixels. */
    public static float a(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** The drawer rows' side padding. */
    public static void a(View view) {
        int padding = view.getResources().getDimensionPixelSize(q.material_drawer_vertical_padding);
        view.setPadding(padding, 0, padding, 0);
    }

    /** Selects the sticky footer's row at position (after its divider), clicking it when fire. */
    public static void a(m builder, int position, Boolean fire) {
        View row = position < 0 || builder.M == null ? null : builder.M.getChildAt(builder.N ? position + 1 : position);
        if (row != null) {
            row.setSelected(true);
            if (Boolean.TRUE.equals(fire)) row.performClick();
        }
    }
}
