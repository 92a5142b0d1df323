// appcompat's AlertController is package-private: this holds its params (b_2) under the shrunk build's
// field names, which m.a_2 hands to a real androidx AlertDialog.
package b.b.k;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

public class AlertController {
    public static class b_2 {
        /** Title, message, cancelable. */
        public CharSequence f;
        public CharSequence h;
        public boolean r = true;
        /** Positive text and listener; negative text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        /** List adapter and its item listener. */
        public ListAdapter w;
        public DialogInterface.OnClickListener x;
        /** Custom view, its layout resource and whether its spacing is given. */
        public View z;
        public int y;
        public boolean E;
    }
}
