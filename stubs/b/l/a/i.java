// The fragment manager under the shrunk build's name.
package b.l.a;

import androidx.fragment.app.FragmentManager;

public class i {
    public final FragmentManager manager;

    public i(FragmentManager manager) {
        this.manager = manager;
    }
}
