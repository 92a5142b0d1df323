// Stand-in for Room's insertion adapter, on android.database.sqlite: a row with the same primary key is
// replaced.
package androidx.room;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

public class EntityInsertionAdapter<T> {
    private final RoomDatabase database;
    private final String table;
    private final Function<T, ContentValues> columns;

    public EntityInsertionAdapter(RoomDatabase database, String table, Function<T, ContentValues> columns) {
        this.database = database;
        this.table = table;
        this.columns = columns;
    }

    /** Inserts item and returns its row id. */
    public long insertAndReturnId(T item) {
        // Always replaces on conflict; Room's adapter follows the conflict clause of its generated
        // INSERT.
        return database.sqlite.insertWithOnConflict(table, null, columns.apply(item), SQLiteDatabase.CONFLICT_REPLACE);
    }
}
