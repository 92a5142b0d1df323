/*
 * Starts MainActivity the same way the tests do, waits for its pager, and, when a path is given,
 * replies to the picker request with it as if it had been chosen. It then reads the action bar,
 * the tab strip, the current page's channel adapter and the drawer's profile list and items, and
 * prints each one. It asserts nothing, so a missing view or field shows up as an exception rather
 * than a failure.
 */
package com.welsalia.sr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.tv.core.fragment.ChannelFragment;
import app.tv.core.model.ChannelEntry;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.welsalia.sr.activities.MainActivity;
import com.welsalia.sr.activities.PeekFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints what the screen shows; with -Dplaylist=PATH it first
 * picks that playlist in the picker. Run: mvn -B -q test -Dtest=Launcher [-Dplaylist=PATH]
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager comes from work posted back to the main thread, so setup() alone can leave it
        // null; the wait ends after at most 500 rounds.
        MainLooper.idleUntil(() -> activity.viewPager != null);
        String playlist = System.getProperty("playlist");
        if (playlist != null) {
            // The reply goes to the PeekFileActivity request with RESULT_OK, and the path travels
            // in the file_path extra, just as the tests send it.
            shadowOf(activity).receiveResult(new Intent(activity, PeekFileActivity.class), Activity.RESULT_OK,
                    new Intent().putExtra("file_path", playlist));
            // Waits until page 1's adapter has a row; a playlist with no channels uses up all 500
            // rounds and the run goes on anyway.
            MainLooper.idleUntil(() -> ((ChannelFragment) activity.pagerAdapter.getItem(1)).list.getAdapter().getItemCount() > 0);
        }
        System.out.println("title: " + activity.getSupportActionBar().getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        StringBuilder shown = new StringBuilder("tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) shown.append(" [").append(tabs.getTabAt(i).getText()).append("]");
        System.out.println(shown);
        ViewPager pager = activity.viewPager;
        System.out.println("rows of " + pager.getAdapter().getPageTitle(pager.getCurrentItem()) + ":");
        // Reads the adapter's channels list rather than the bound views, so rows that are not laid
        // out are printed too.
        for (ChannelEntry entry : ((app.channels.ChannelAdapter) ((ChannelFragment) activity.pagerAdapter.getItem(pager.getCurrentItem())).list.getAdapter()).channels) {
            System.out.println("  " + entry.name + " (" + entry.category + ")");
        }
        System.out.println("drawer:");
        // Prints the header profiles first, then only the drawer entries that are BaseDrawerItem,
        // which skips entries of other kinds such as the header.
        for (IProfile profile : activity.drawer.header.mAccountHeaderBuilder.mProfiles) System.out.println("  list: " + profile.getName().getText());
        for (int i = 0; i < activity.drawer.builder.mAdapter.mGlobalSize; i++) {
            if (activity.drawer.builder.mAdapter.getItem(i) instanceof BaseDrawerItem) System.out.println("  " + ((BaseDrawerItem) activity.drawer.builder.mAdapter.getItem(i)).name.getText());
        }
    }
}
