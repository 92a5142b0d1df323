package app.channels;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.tv.core.fragment.ChannelFragment;
import app.tv.core.fragment.FavoritesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages and titles are parallel lists: 0 is favorites, 1 is ChannelFragment, which MainLoadTask
 * casts getItem(1) to.
 */
public class ChannelPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public ChannelPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(new FavoritesFragment());
        fragments.add(new ChannelFragment());
        titles.add("Favoritos");
        titles.add("Todos");
    }

    public Fragment getItem(int position) {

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
    public int getCount() {
        return fragments.size();
    }
}
