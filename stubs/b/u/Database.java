// The persistence library's database under the shrunk build's member names, on android.database.sqlite.
package b.u;

import android.database.sqlite.SQLiteDatabase;

public class Database {
    public final SQLiteDatabase sqlite;

    public Database(SQLiteDatabase sqlite) {
        this.sqlite = sqlite;
    }

    /** The thread check: queries are allowed on every thread, the main one included. */
    public void b() {
    }

    /** Begins a transaction. */
    public void c() {
        sqlite.beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void k() {
        sqlite.setTransactionSuccessful();
    }

    /** Ends the current transaction. */
    public void e() {
        sqlite.endTransaction();
    }
}
