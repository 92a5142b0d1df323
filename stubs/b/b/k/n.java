// appcompat's AppCompatActivity under the shrunk build's name and members.
package b.b.k;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import b.l.a.i;

public class n extends AppCompatActivity {
    /** setSupportActionBar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The support fragment manager. */
    public i e() {
        return new i(getSupportFragmentManager());
    }
}
