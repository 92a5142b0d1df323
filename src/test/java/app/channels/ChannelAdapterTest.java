/*
 * Drives ChannelAdapter and ChannelListAdapter from a real activity: rows are created, bound and
 * attached to a FrameLayout content view, and each entry is first inserted into the app database
 * so it has a real id. The tests cover the thumbnail letter, filtering and sorting of
 * adapter.channels, and the long-press menu that toggles a favourite in the database and, in the
 * list adapter, also drops the row.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.tv.channel.model.ChannelInfo;
import app.tv.core.db.AppDatabase;
import app.tv.core.model.ChannelEntry;

import com.amulyakhare.textdrawable.TextDrawable;
import com.welsalia.sr.MainLooper;
import com.welsalia.sr.TvApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdapterTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);

    {
        // Runs after the field initializers, so activity and parent already exist; attaching
        // parent puts bound rows inside the activity's view tree.
        activity.setContentView(parent);
    }

    private static ChannelEntry entry(String name, String category) {
        ChannelEntry entry = new ChannelEntry(new ChannelInfo(name, "http://s/" + name, null, category), false, 1);
        ((AppDatabase) TvApp.dataSource).channelEntryInserter.insertAndReturnId(entry);
        return entry;
    }

    private static List<String> names(ChannelAdapter adapter) {
        List<String> names = new ArrayList<>();
        // adapter.channels holds the rows currently shown, after filtering and sorting.
        for (ChannelEntry entry : adapter.channels) names.add(entry.name);
        return names;
    }

    private ChannelAdapter.ChannelViewHolder bind(ChannelAdapter adapter, int position) {
        ChannelAdapter.ChannelViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        parent.addView(holder.itemView);
        return holder;
    }

    @Test
    public void rowsShowTheNameOverALetter() {
        ChannelAdapter adapter = new ChannelAdapter(activity, Arrays.asList(entry("globo", "News"),
                entry("\u202aSBT", "News"), entry("  ", "News")), null, 0);

        ChannelAdapter.ChannelViewHolder row = bind(adapter, 0);
        assertEquals("globo", row.nameView.getText().toString());
        // The letter keeps the name's case: globo gives g.
        assertEquals("g", ((TextDrawable) row.thumbView.getDrawable()).text);
        assertEquals("~", ((TextDrawable) bind(adapter, 1).thumbView.getDrawable()).text);
        assertEquals("~", ((TextDrawable) bind(adapter, 2).thumbView.getDrawable()).text);
    }

    @Test
    public void filterAndSort() throws Exception {
        ChannelAdapter adapter = new ChannelAdapter(activity, new ArrayList<>(Arrays.asList(entry("Record", "B"),
                entry("Globo", "C"), entry("band", "A"), entry("Globo News", "A"))), null, 1);

        // Filtering runs asynchronously and ignores case: GLO keeps Globo and Globo News.
        adapter.getFilter().filter("GLO");
        MainLooper.idleUntil(() -> adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("Globo", "Globo News"), names(adapter));
        adapter.getFilter().filter("");
        MainLooper.idleUntil(() -> adapter.getItemCount() == 4);
        assertEquals(4, adapter.getItemCount());

        // Name order is case-sensitive, so band sorts after the capitalised names.
        adapter.sortBy("name");
        assertEquals(Arrays.asList("Globo", "Globo News", "Record", "band"), names(adapter));
        // Categories order A, B, C; within A, Globo News stays ahead of band as in the previous
        // order.
        adapter.sortBy("category");
        assertEquals(Arrays.asList("Globo News", "band", "Record", "Globo"), names(adapter));
        // A null or unknown key leaves the order unchanged.
        adapter.sortBy(null);
        adapter.sortBy("unknown");
        assertEquals(Arrays.asList("Globo News", "band", "Record", "Globo"), names(adapter));
    }

    private void pickFromMenu(ChannelAdapter adapter, int position, int option) {
        // consumed, so the release doesn't also play the channel
        assertTrue(bind(adapter, position).itemView.performLongClick());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Option 1 of the long-press menu is the favourite toggle.
        shadowOf(menu.getListView()).performItemClick(option);
    }

    @Test
    public void longPressTogglesTheFavorite() {
        AppDatabase db = (AppDatabase) TvApp.dataSource;
        ChannelAdapter all = new ChannelAdapter(activity, new ArrayList<>(Arrays.asList(entry("globo", "News"))), null, 0);

        // In the grid adapter two toggles turn the favourite on and then off, and the row stays.
        pickFromMenu(all, 0, 1);
        assertTrue(db.getFavorites().get(0).favorite);
        pickFromMenu(all, 0, 1);
        assertTrue(db.getFavorites().isEmpty());
        assertEquals(1, all.getItemCount());

        ChannelEntry favorite = entry("sbt", "News");
        favorite.favorite = true;
        db.updateChannel(favorite);
        // The list adapter drops the row once it is unfavourited, and the database row, the second
        // of list 1, is updated as well.
        ChannelAdapter favorites = new ChannelListAdapter(activity, db.getFavorites(), null, 1);
        pickFromMenu(favorites, 0, 1);
        assertEquals(0, favorites.getItemCount());
        assertFalse(db.getChannels(1).get(1).favorite);
    }
}
