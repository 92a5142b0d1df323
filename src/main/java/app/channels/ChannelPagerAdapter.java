package app.channels;

import androidx.fragment.app.Fragment;

import b.l.a.i;
import b.l.a.p;

import app.tv.core.fragment.ChannelFragment;
import app.tv.core.fragment.FavoritesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages and titles are parallel lists: 0 is favorites, 1 is ChannelFragment, which MainLoadTask
 * casts a(1) to.
 */
public class ChannelPagerAdapter extends p {
    public List<Fragment> fragments;
    public List<String> titles;

    public ChannelPagerAdapter(i fm) {
        super(fm, 1);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(new FavoritesFragment());
        fragments.add(new ChannelFragment());
        titles.add("Favoritos");
        titles.add("Todos");
    }

    public Fragment a(int position) {

        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * A page no longer in fragments is dropped, so a group tab of the previous list is not shown
     * under a new title.
     */
    @Override
    public int getItemPosition(Object object) {
        int position = fragments.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }

    /**
     * Keeps only the first two pages and titles, so both lists stay aligned.
     */
    public void trimTabs() {
        if (fragments.size() > 2)
            fragments.subList(2, fragments.size()).clear();
        if (titles.size() > 2)
            titles.subList(2, titles.size()).clear();
    }

    /**
     * Page count is fragments.size().
     */
    @Override
    public int a() {
        return fragments.size();
    }
}
