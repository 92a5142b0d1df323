/*
 * Stores opened playlists and their channels in a SQLite file, creating both tables on first open,
 * and reads them back as MediaFile and ChannelEntry objects. Writes go through the public
 * insertion adapters, the delete statements and the update helpers, while every read runs a query
 * straight on roomDatabase.sqlite and maps cursor columns by position. A list's id, chosen by the
 * caller, is stored on each of its channels as parentId, which is how the per-list and per-group
 * reads find them. Channel ids come from the table, so an entry has to be inserted before
 * updateChannel can reach its row.
 */
package app.tv.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.tv.channel.model.ChannelInfo;
import app.tv.core.model.ChannelEntry;
import app.tv.core.model.MediaFile;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The opened lists (files) and their channels (channels.parentId = files.id), in SQLite.
 */
public class AppDatabase implements AppDataSource {
    public final RoomDatabase roomDatabase;
    public final EntityInsertionAdapter<MediaFile> fileInsertAdapter;
    public final EntityInsertionAdapter<ChannelEntry> channelEntryInserter;
    public final SharedSQLiteStatement deleteFilesStatement;
    public final SharedSQLiteStatement deleteChannelsStatement;

    public AppDatabase(Context context) {
        // onCreate runs only when tv.db does not exist yet and creates both tables; files.id has
        // no AUTOINCREMENT because the caller always supplies it.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, "tv.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE files (id INTEGER PRIMARY KEY, name TEXT, path TEXT, date INTEGER, selected INTEGER)");
                // AUTOINCREMENT gives channel ids that only grow, so ordering by id is insertion
                // order, which getGroupNames and channels() rely on.
                db.execSQL("CREATE TABLE channels (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, logo TEXT,"
                        + " category TEXT, favorite INTEGER, parentId INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening the writable database here triggers onCreate on first run, so both tables exist
        // before any adapter or statement is built on top of them.
        roomDatabase = new RoomDatabase(helper.getWritableDatabase());
        fileInsertAdapter = new EntityInsertionAdapter<>(roomDatabase, "files", AppDatabase::columns);
        // the new row id becomes the entry's id, so a later updateChannel finds it
        channelEntryInserter = new EntityInsertionAdapter<ChannelEntry>(roomDatabase, "channels", AppDatabase::columns) {
            @Override
            public long insertAndReturnId(ChannelEntry entry) {
                return entry.id = (int) super.insertAndReturnId(entry);
            }
        };
        deleteFilesStatement = new SharedSQLiteStatement(roomDatabase, "DELETE FROM files");
        deleteChannelsStatement = new SharedSQLiteStatement(roomDatabase, "DELETE FROM channels");
    }

    /**
     * Always includes id, so the file row takes the caller's id rather than one chosen by SQLite.
     */
    static ContentValues columns(MediaFile file) {
        ContentValues values = new ContentValues();
        values.put("id", file.id);
        values.put("name", file.name);
        values.put("path", file.path);
        values.put("date", file.date);
        values.put("selected", file.selected);
        return values;
    }

    static ContentValues columns(ChannelEntry entry) {
        ContentValues values = new ContentValues();
        // An id of 0 means not yet inserted: leaving the column out lets SQLite assign the next
        // AUTOINCREMENT id, while updateChannel, passing the stored id, writes it back unchanged.
        if (entry.id != 0) values.put("id", entry.id);
        values.put("name", entry.name);
        values.put("url", entry.url);
        values.put("logo", entry.logo);
        values.put("category", entry.category);
        values.put("favorite", entry.favorite);
        values.put("parentId", entry.parentId);
        return values;
    }

    /** The group names of the list parentId, in the order they first appear. */
    public List<String> getGroupNames(int parentId) {
        List<String> names = new ArrayList<>();
        // category <> '' drops both empty and NULL groups, since a comparison with NULL is never
        // true, and MIN(id) orders groups by their first channel; channels News, '', Sports, News
        // give [News, Sports].
        try (Cursor c = roomDatabase.sqlite.rawQuery("SELECT category FROM channels WHERE parentId = ? AND category <> ''"
                + " GROUP BY category ORDER BY MIN(id)", new String[]{"" + parentId})) {
            while (c.moveToNext()) names.add(c.getString(0));
        }
        return names;
    }

    /** The first list whose selected flag is selected, or null. */
    public MediaFile getMediaFile(boolean selected) {
        // selected is stored as 1 or 0, so the flag is matched as that text; with no matching row
        // the result is null.
        List<MediaFile> files = files("WHERE selected = ? LIMIT 1", selected ? "1" : "0");
        return files.isEmpty() ? null : files.get(0);
    }

    public MediaFile getFile(int id) {
        // Returns null when no row has this id.
        List<MediaFile> files = files("WHERE id = ?", "" + id);
        return files.isEmpty() ? null : files.get(0);
    }

    public List<MediaFile> getMediaFiles() {
        return files("");
    }

    public int countMediaFiles() {
        try (Cursor c = roomDatabase.sqlite.rawQuery("SELECT COUNT(*) FROM files", null)) {
            // An empty cursor yields 0.
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void setAllSelected(boolean selected) {
        ContentValues values = new ContentValues();
        values.put("selected", selected);
        // A null where clause updates every row, so all lists end up with the same flag.
        roomDatabase.sqlite.update("files", values, null, null);
    }

    public void updateChannel(ChannelEntry entry) {
        // Rewrites every column of the row with the entry's id; an entry never inserted still has
        // id 0, which no AUTOINCREMENT row has, so nothing changes.
        roomDatabase.sqlite.update("channels", columns(entry), "id = ?", new String[]{"" + entry.id});
    }

    public List<ChannelEntry> getChannels(int parentId) {
        return channels("parentId = ?", "" + parentId);
    }

    public List<ChannelEntry> getChannels(int parentId, String groupName) {
        return channels("parentId = ? AND category = ?", "" + parentId, groupName);
    }

    public List<ChannelEntry> getFavorites() {
        // Spans all lists, since it does not filter on parentId.
        return channels("favorite = 1");
    }

    private List<MediaFile> files(String where, String... args) {
        List<MediaFile> files = new ArrayList<>();
        // The column order here must match the cursor indexes below and the MediaFile
        // constructor's argument order.
        try (Cursor c = roomDatabase.sqlite.rawQuery("SELECT name, path, date, selected, id FROM files " + where, args)) {
            while (c.moveToNext()) {
                files.add(new MediaFile(c.getString(0), c.getString(1), c.getLong(2), c.getInt(3) == 1, c.getInt(4)));
            }
        }
        return files;
    }

    private List<ChannelEntry> channels(String where, String... args) {
        List<ChannelEntry> channels = new ArrayList<>();
        // Sorting by id returns channels in the order they were stored.
        try (Cursor c = roomDatabase.sqlite.query("channels", new String[]{"name", "url", "logo", "category", "favorite",
                "parentId", "id"}, where, args, null, null, "id")) {
            while (c.moveToNext()) {
                ChannelEntry entry = new ChannelEntry(new ChannelInfo(c.getString(0), c.getString(1), c.getString(2),
                        c.getString(3)), c.getInt(4) == 1, c.getInt(5));
                // The id is set after construction because the ChannelEntry constructor takes
                // none.
                entry.id = c.getInt(6);
                channels.add(entry);
            }
        }
        return channels;
    }
}
