// Stand-in for the support-SQLite statement over android.database.sqlite.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Forwards executeUpdateDelete only; the library class also binds arguments and inserts.
 */
public class FrameworkSQLiteStatement implements SupportSQLiteStatement {
    private final SQLiteStatement statement;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
