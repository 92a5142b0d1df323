/*
 * Drives MainActivity end to end: store writes lists and channels into the app's own database,
 * start builds the activity, and work that background threads post back is awaited with
 * MainLooper.idleUntil or settle. Picker answers are simulated by handing the activity a
 * PeekFileActivity result. The screen is read back through the pager's fragments, the tab strip,
 * the drawer header's profiles and the latest dialog or toast. The order store, start, wait, act
 * matters: a page's list is null until its fragment's view exists, and reading it earlier throws.
 */
package com.welsalia.sr.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ChannelAdapter;
import app.tv.channel.model.ChannelInfo;
import app.tv.core.db.AppDatabase;
import app.tv.core.fragment.ChannelFragment;
import app.tv.core.model.ChannelEntry;
import app.tv.core.model.MediaFile;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.onesignal.OneSignal;
import com.unity3d.ads.UnityAds;
import com.welsalia.sr.MainLooper;
import com.welsalia.sr.R;
import com.welsalia.sr.TvApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The database the app itself reads; rows written here before start are what the activity
     * loads.
     */
    private final AppDatabase db = (AppDatabase) TvApp.dataSource;

    /** Stores list id with channels given as "name/group". */
    private void store(int id, boolean selected, String... channels) {
        db.fileInsertAdapter.insertAndReturnId(new MediaFile("list" + id + ".m3u", "/list" + id + ".m3u", 0, selected, id));
        for (String channel : channels) {
            // Each entry needs a slash; without one, parts[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = channel.split("/");
            db.channelEntryInserter.insertAndReturnId(new ChannelEntry(new ChannelInfo(parts[0], "http://s/" + parts[0], null, parts[1]), false, id));
        }
    }

    private MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainLooper.idleUntil(() -> activity.viewPager != null);
        return activity;
    }

    private static RecyclerView list(MainActivity activity, int page) {
        // Null until the fragment's view is made, which is why tests wait on list(...) != null.
        return ((ChannelFragment) activity.pagerAdapter.getItem(page)).list;
    }

    private static List<String> rows(MainActivity activity, int page) {
        List<String> names = new ArrayList<>();
        // Uses the adapter's data, not the laid-out views, so rows off screen count too.
        for (ChannelEntry entry : ((ChannelAdapter) list(activity, page).getAdapter()).channels) names.add(entry.name);
        return names;
    }

    private static List<String> tabs(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        return titles;
    }

    private static List<String> profiles(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (IProfile profile : activity.drawer.header.mAccountHeaderBuilder.mProfiles) names.add(profile.getName().getText());
        return names;
    }

    private static void pick(MainActivity activity, Intent result) {
        // Answers as PeekFileActivity with RESULT_OK and the given extras.
        shadowOf(activity).receiveResult(new Intent(activity, PeekFileActivity.class), Activity.RESULT_OK, result);
    }

    private static void assertPickerOpened(MainActivity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // getNextStartedActivityForResult takes the start off Robolectric's queue, so each call
        // checks a further start.
        assertEquals(735, started.requestCode);
        assertEquals(PeekFileActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    /** Taps the drawer list's row at position: 0 is the header, then share, atualizar, choice_player, rate. */
    private static void tapDrawer(MainActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row not laid out, and the click then
        // throws.
        activity.drawer.builder.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static View row(MainActivity activity, int page, int position) {
        // Settles first so the list has laid out its rows before the holder is looked up.
        settle();
        return list(activity, page).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets posted work (layout, menus, dialog buttons) run. */
    private static void settle() {
        // Moves the shadow clock 100 ms and runs what falls due, with no real sleep, so unlike
        // MainLooper it does not wait on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void press(int button) {
        // Clicks a button of the newest dialog, then settles so the work its listener posts runs.
        dialog().getButton(button).performClick();
        settle();
    }

    private static AlertDialog dialog() {
        // May return a dialog that is already dismissed; tests check isShowing themselves.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static SharedPreferences prefs(Context context) {
        // Tests read show_choice_player and player_type from this file, named after the activity.
        return context.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    @Test
    public void firstStartOpensThePickerAndStartsAdsAndPush() throws Exception {
        // With nothing stored, the activity opens the picker at once and shows only the two fixed
        // tabs, with page 1 current.
        MainActivity activity = start();

        assertPickerOpened(activity);
        assertEquals(Arrays.asList("Favoritos", "Todos"), tabs(activity));
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(Arrays.asList("More..."), profiles(activity));
        // UnityAds.calls holds each recorded call as text, so this matches the exact string.
        assertTrue(UnityAds.calls.contains("initialize YOUR_UNITY_GAME_ID"));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
        assertEquals("REMOTE", OneSignal.projectNumber);
        assertEquals("00000000-0000-0000-0000-000000000000", OneSignal.appId);
        assertEquals("com.welsalia.sr", OneSignal.packageName);
        assertFalse(OneSignal.requiresUserPrivacyConsent);
    }

    @Test
    public void openingAListStoresItAndShowsItsChannelsAndGroups() throws Exception {
        File m3u = folder.newFile("news.m3u");
        // Three channels in two groups, with News used twice, so two tabs are added after the two
        // fixed ones: 2 + 2 = 4.
        Files.write(m3u.toPath(), ("#EXTM3U\n#EXTINF:-1 group-title=\"News\",Globo\nhttp://s/globo\n"
                + "#EXTINF:-1 group-title=\"Sports\",SporTV\nhttp://s/sportv\n"
                + "#EXTINF:-1 group-title=\"News\",CNN\nhttp://s/cnn\n").getBytes("UTF-8"));
        MainActivity activity = start();

        pick(activity, new Intent().putExtra("file_path", m3u.getPath()));
        // Four tabs means the file was read, stored and the screen rebuilt.
        MainLooper.idleUntil(() -> tabs(activity).size() == 4);

        assertEquals(Arrays.asList("Favoritos", "Todos", "News", "Sports"), tabs(activity));
        assertEquals(Arrays.asList("Globo", "SporTV", "CNN"), rows(activity, 1));
        assertEquals(Arrays.asList("More...", "news.m3u"), profiles(activity));
        assertEquals("news.m3u", db.getMediaFile(true).name);
        // Page 3 is Sports; its list exists only once the pager has built that page, hence the
        // wait.
        activity.viewPager.setCurrentItem(3);
        MainLooper.idleUntil(() -> list(activity, 3) != null);
        assertEquals(Arrays.asList("SporTV"), rows(activity, 3));

        // A file with only the header yields no channels: page 1 must empty and the latest dialog
        // must end up dismissed.
        File empty = folder.newFile("empty.m3u");
        Files.write(empty.toPath(), "#EXTM3U\n".getBytes("UTF-8"));
        pick(activity, new Intent().putExtra("file_path", empty.getPath()));
        MainLooper.idleUntil(() -> rows(activity, 1).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A path that does not exist ends in this toast rather than an exception.
        pick(activity, new Intent().putExtra("file_path", new File(folder.getRoot(), "missing.m3u").getPath()));
        MainLooper.idleUntil(() -> "cant open this file!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("cant open this file!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storedListsLoadAndAnotherOneCanBePicked() throws Exception {
        // list2 is the selected one, so its channels load at start and list1 shows only as a
        // profile.
        store(1, false, "Globo/News");
        store(2, true, "SBT/Kids", "Record/News");
        MainActivity activity = start();
        MainLooper.idleUntil(() -> list(activity, 1) != null);

        assertEquals(Arrays.asList("More...", "list1.m3u", "list2.m3u"), profiles(activity));
        assertEquals(Arrays.asList("Favoritos", "Todos", "Kids", "News"), tabs(activity));
        assertEquals(Arrays.asList("SBT", "Record"), rows(activity, 1));
        assertEquals(1, activity.viewPager.getCurrentItem());

        // Clicking the account header's first child shows the Peek file toast; the answer is then
        // simulated with the stored MediaFile under file_obj instead of a path.
        activity.drawer.header.mAccountHeaderBuilder.view.getChildAt(0).performClick();
        assertEquals("Peek file", ShadowToast.getTextOfLatestToast());
        pick(activity, new Intent().putExtra("file_obj", db.getFile(1)));
        // Done once list 1 is the selected file in the database.
        MainLooper.idleUntil(() -> {
            MediaFile selected = db.getMediaFile(true);
            return selected != null && selected.id == 1;
        });

        assertEquals(1, db.getMediaFile(true).id);
        // After the switch only list1's one channel shows, and its single group News becomes page
        // 2.
        assertEquals(Arrays.asList("Globo"), rows(activity, 1));
        assertEquals(Arrays.asList("Favoritos", "Todos", "News"), tabs(activity));
        assertEquals(Arrays.asList("Globo"), rows(activity, 2));
    }

    @Test
    public void drawerShareAndRate() throws Exception {
        MainActivity activity = start();
        assertPickerOpened(activity);

        // Row 1 is share: the started intent is a chooser whose EXTRA_INTENT is the ACTION_SEND
        // with the store link.
        tapDrawer(activity, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_msg) + " https://play.google.com/store/apps/details?id=com.welsalia.sr",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Row 4 is rate: it opens the store page and shows the rate_us toast.
        tapDrawer(activity, 4);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.welsalia.sr", market.getDataString());
        assertEquals(activity.getString(R.string.rate_us), ShadowToast.getTextOfLatestToast());

        // With checkActivities(true), a start that nothing resolves throws
        // ActivityNotFoundException, so this tap takes the failure path: two toasts, the error
        // first and rate_us last.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        int toasts = ShadowToast.shownToastCount();
        tapDrawer(activity, 4);
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        // Robolectric's ActivityNotFoundException carries the intent's action as its message
        assertTrue(ShadowToast.showedToast(Intent.ACTION_VIEW));
        assertEquals(activity.getString(R.string.rate_us), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateDialogClearsEverything() throws Exception {
        store(1, true, "Globo/News");
        MainActivity activity = start();
        MainLooper.idleUntil(() -> list(activity, 1) != null);

        // Row 2 opens a confirmation; the negative button leaves the one stored file in place.
        tapDrawer(activity, 2);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        assertEquals(1, db.countMediaFiles());

        tapDrawer(activity, 2);
        // The positive button deletes every file and its channels, brings the two fixed tabs back
        // and opens the picker again.
        press(AlertDialog.BUTTON_POSITIVE);
        MainLooper.idleUntil(() -> tabs(activity).size() == 2);
        assertEquals(0, db.countMediaFiles());
        // Checks that channels owned by list 1 went too, not only the file row.
        assertTrue(db.getChannels(1).isEmpty());
        assertEquals(Arrays.asList("Favoritos", "Todos"), tabs(activity));
        assertTrue(rows(activity, 1).isEmpty());
        assertEquals(Arrays.asList("More..."), profiles(activity));
        assertPickerOpened(activity);
    }

    private static List<CheckBox> playerChoices() {
        // The custom view's first child holds the three boxes in this order, which the tests index
        // by.
        ViewGroup boxes = (ViewGroup) ((ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        return Arrays.asList((CheckBox) boxes.getChildAt(0), (CheckBox) boxes.getChildAt(1), (CheckBox) boxes.getChildAt(2));
    }

    @Test
    public void playerChoiceAndChannelTaps() throws Exception {
        store(1, true, "Globo/News");
        MainActivity activity = start();
        MainLooper.idleUntil(() -> list(activity, 1) != null);

        tapDrawer(activity, 3);
        List<CheckBox> boxes = playerChoices();
        // Boxes 0 and 1 act as a pair: checking one clears the other, so the clicks end with box 1
        // checked.
        assertTrue(boxes.get(0).isChecked());
        boxes.get(1).performClick();
        assertFalse(boxes.get(0).isChecked());
        boxes.get(0).performClick();
        assertFalse(boxes.get(1).isChecked());
        boxes.get(1).performClick();
        // Box 2 writes show_choice_player as soon as it is clicked, while player_type stays true
        // until the positive button saves box 1's choice as false.
        boxes.get(2).performClick();
        assertTrue(prefs(activity).getBoolean("show_choice_player", false));
        assertTrue(prefs(activity).getBoolean("player_type", true));
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(prefs(activity).getBoolean("player_type", true));

        // no dialog now: the external player's chooser opens at once
        row(activity, 1, 0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://s/Globo", view.getDataString());
        assertEquals("video/*", view.getType());

        // With show_choice_player false a tap asks again, and box 0 there starts PlayerActivity
        // with the url in ch_stream_url.
        prefs(activity).edit().putBoolean("show_choice_player", false).apply();
        row(activity, 1, 0).performClick();
        playerChoices().get(0).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://s/Globo", player.getStringExtra("ch_stream_url"));
    }

    @Test
    public void favoritesAndTheOptionsMenu() throws Exception {
        // Groups A, C, B and one lower-case name make the group sort and the name sort give
        // different orders.
        store(1, true, "Record/A", "globo/C", "Band/B");
        MainActivity activity = start();
        MainLooper.idleUntil(() -> list(activity, 1) != null && activity.getMenu() != null);

        // Long-press opens a list dialog whose item 1 adds the row to the favourites, here for all
        // three rows.
        for (int i = 0; i < 3; i++) {
            row(activity, 1, i).performLongClick();
            shadowOf(dialog().getListView()).performItemClick(1);
        }
        activity.viewPager.setCurrentItem(0);
        MainLooper.idleUntil(() -> rows(activity, 0).size() == 3);
        assertEquals(Arrays.asList("Record", "globo", "Band"), rows(activity, 0));
        // the second press falls on the row that moved up, which goes from where it stands now
        for (int i = 0; i < 2; i++) {
            // Removing Record moves globo to row 0, so the second round removes globo and only
            // Band is left.
            row(activity, 0, 0).performLongClick();
            shadowOf(dialog().getListView()).performItemClick(1);
        }
        assertEquals(Arrays.asList("Band"), rows(activity, 0));
        // Checks the bound view as well, so the adapter data and the laid-out row agree after
        // removals.
        assertEquals("Band", ((TextView) row(activity, 0, 0).findViewById(R.id.tv_channel_name)).getText().toString());

        activity.viewPager.setCurrentItem(1);
        settle();
        // By group A, B, C the order is Record, Band, globo; by name it is Band, Record, globo, so
        // the name sort puts lower-case globo after Record.
        activity.getMenu().performIdentifierAction(R.id.sort_category, 0);
        assertEquals(Arrays.asList("Record", "Band", "globo"), rows(activity, 1));
        activity.getMenu().performIdentifierAction(R.id.sort_name, 0);
        assertEquals(Arrays.asList("Band", "Record", "globo"), rows(activity, 1));
        ((SearchView) activity.getMenu().findItem(R.id.search).getActionView()).setQuery("GLO", false);
        // GLO matches globo, so the filter ignores case; it applies later, hence the wait.
        MainLooper.idleUntil(() -> rows(activity, 1).size() == 1);
        assertEquals(Arrays.asList("globo"), rows(activity, 1));
    }
}
