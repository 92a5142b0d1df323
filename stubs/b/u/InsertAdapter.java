// The persistence library's insertion adapter under the shrunk build's member names: a row with the
// same primary key is replaced.
package b.u;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.function.Function;

public class InsertAdapter<T> {
    private final Database database;
    private final String table;
    private final Function<T, ContentValues> columns;

    public InsertAdapter(Database database, String table, Function<T, ContentValues> columns) {
        this.database = database;
        this.table = table;
        this.columns = columns;
    }

    /** Inserts item and returns its row id. */
    public long a(T item) {
        return database.sqlite.insertWithOnConflict(table, null, columns.apply(item), SQLiteDatabase.CONFLICT_REPLACE);
    }
}
