// ContextCompat under the shrunk build's names.
package b.i.i;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class a_2 {
    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable c(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
