// ViewCompat under the shrunk build's names.
package b.i.o;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

public class q {
    /** The layout direction. */
    public static int k(View view) {
        return ViewCompat.getLayoutDirection(view);
    }

    /** Sets the background. */
    public static void a(View view, Drawable background) {
        ViewCompat.setBackground(view, background);
    }
}
