// Stand-in for Room's database (its transaction calls), on android.database.sqlite.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

public class RoomDatabase {
    public final SQLiteDatabase sqlite;

    public RoomDatabase(SQLiteDatabase sqlite) {
        this.sqlite = sqlite;
    }

    /** The thread check: queries are allowed on every thread, the main one included. */
    public void assertNotMainThread() {
    }

    /**
     * Room's beginTransaction calls assertNotMainThread first; this one goes straight to SQLite.
     */
    public void beginTransaction() {
        sqlite.beginTransaction();
    }

    public void setTransactionSuccessful() {
        sqlite.setTransactionSuccessful();
    }

    public void endTransaction() {
        sqlite.endTransaction();
    }
}
