/*
 * Exercises AppDatabase against the database the app creates at start-up: lists and channels go in
 * through the public adapters, then the read helpers are checked for group order, per-group
 * counts, the selected list, replacement by id and the delete statements. channel inserts each
 * entry and returns it with its new id, so updateChannel can reach the row.
 */
package app.tv.core.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.tv.channel.model.ChannelInfo;
import app.tv.core.model.ChannelEntry;
import app.tv.core.model.MediaFile;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsalia.sr.TvApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private final AppDatabase db = (AppDatabase) TvApp.dataSource;

    private ChannelEntry channel(String name, String group, int parentId) {
        ChannelEntry entry = new ChannelEntry(new ChannelInfo(name, "http://s/" + name, null, group), false, parentId);
        db.channelEntryInserter.insertAndReturnId(entry);
        return entry;
    }

    @Test
    public void listsAndGroups() {
        db.fileInsertAdapter.insertAndReturnId(new MediaFile("a.m3u", "/a.m3u", 1, false, 1));
        db.fileInsertAdapter.insertAndReturnId(new MediaFile("b.m3u", "/b.m3u", 2, true, 2));
        channel("one", "News", 1);
        channel("two", "", 1);
        channel("three", "Sports", 1);
        channel("four", "News", 1);
        channel("five", "Kids", 2);

        // two's empty group is left out and five belongs to list 2, so list 1 has News then
        // Sports, in order of first appearance.
        assertEquals(Arrays.asList("News", "Sports"), db.getGroupNames(1));
        assertEquals(2, db.getChannels(1, "News").size());
        // Only b.m3u was inserted as selected.
        assertEquals(2, db.getMediaFile(true).id);
        // a file with the same id replaces the stored one
        db.fileInsertAdapter.insertAndReturnId(new MediaFile("a2.m3u", "/a.m3u", 3, false, 1));
        // Still two rows, since the insert replaced list 1.
        assertEquals(2, db.countMediaFiles());
        assertEquals("a2.m3u", db.getFile(1).name);
        db.setAllSelected(false);
        assertNull(db.getMediaFile(true));
    }

    @Test
    public void favoritesAndDeletes() {
        db.fileInsertAdapter.insertAndReturnId(new MediaFile("a.m3u", "/a.m3u", 1, true, 1));
        channel("one", "News", 1);
        ChannelEntry two = channel("two", "News", 1);
        two.favorite = true;
        db.updateChannel(two);
        assertEquals("two", db.getFavorites().get(0).name);
        assertEquals(1, db.getFavorites().size());

        // Each shared statement is acquired, run and released in turn; deleting files does not
        // touch channels, so both have to run.
        for (SharedSQLiteStatement delete : new SharedSQLiteStatement[]{db.deleteFilesStatement, db.deleteChannelsStatement}) {
            SupportSQLiteStatement statement = delete.acquire();
            statement.executeUpdateDelete();
            delete.release(statement);
        }
        assertEquals(0, db.countMediaFiles());
        assertEquals(0, db.getChannels(1).size());
    }
}
