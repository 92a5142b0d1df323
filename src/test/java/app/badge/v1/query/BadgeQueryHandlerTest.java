/*
 * Checks that a BadgeQueryHandler insert reaches a content provider and reports back: a test
 * provider registered under badge.test records the inserted values, and an anonymous handler
 * subclass captures the uri passed to onInsertComplete. The test waits on the main looper until
 * that callback has run, then checks both the returned uri and the stored value.
 */
package app.badge.v1.query;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;
import com.welsalia.sr.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BadgeQueryHandlerTest {

    public static class BadgeProvider extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Row ids count from 1, so the first insert returns the uri with /1 appended.
            return ContentUris.withAppendedId(uri, rows.size());
        }
        /**
         * Only insert is exercised; the other operations return empty values.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void startInsertReachesTheProvider() throws Exception {
        BadgeProvider provider = Robolectric.buildContentProvider(BadgeProvider.class).create("badge.test").get();
        // A one-element array lets the anonymous subclass write its result back to the test
        // method.
        Uri[] done = new Uri[1];
        BadgeQueryHandler handler = new BadgeQueryHandler(new SonyHomeBadger(),
                RuntimeEnvironment.getApplication().getContentResolver()) {
            @Override
            protected void onInsertComplete(int token, Object cookie, Uri uri) {
                done[0] = uri;
            }
        };
        ContentValues values = new ContentValues();
        values.put("badge_count", 3);
        handler.startInsert(0, null, Uri.parse("content://badge.test/badge"), values);

        // The insert completes asynchronously, so the results are only checked once
        // onInsertComplete has stored the uri.
        MainLooper.idleUntil(() -> done[0] != null);
        assertEquals("content://badge.test/badge/1", String.valueOf(done[0]));
        assertEquals(3, (int) provider.rows.get(0).getAsInteger("badge_count"));
    }
}
