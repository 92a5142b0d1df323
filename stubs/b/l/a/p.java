// FragmentStatePagerAdapter under the shrunk build's name and members.
package b.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class p extends FragmentStatePagerAdapter {
    public p(i fm, int behavior) {
        super(fm.manager, behavior);
    }

    /** getItem. */
    public abstract Fragment a(int position);

    /** getCount. */
    public abstract int a();

    /** notifyDataSetChanged. */
    public void d() {
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return a();
    }
}
