// appcompat's AlertDialog under the shrunk build's name: a_2 is its builder.
package b.b.k;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class m {
    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Builds the dialog from a and shows it. */
        public AlertDialog b() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(a.f)
                    .setMessage(a.h)
                    .setCancelable(a.r)
                    .setPositiveButton(a.i, a.k)
                    .setNegativeButton(a.l, a.n);
            if (a.w != null) builder.setAdapter(a.w, a.x);
            if (a.z != null) builder.setView(a.z);
            else if (a.y != 0) builder.setView(a.y);
            return builder.show();
        }
    }
}
