// Stand-in for Room's shared statement, on android.database.sqlite: one compiled statement (stmt) is
// handed out at a time (lock), others get a fresh one.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public class SharedSQLiteStatement {
    public final AtomicBoolean lock = new AtomicBoolean(false);
    public volatile SupportSQLiteStatement stmt;
    private final RoomDatabase database;
    private final String sql;

    public SharedSQLiteStatement(RoomDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /**
     * Unlike Room's acquire, no main-thread check is made before handing out a statement.
     */
    public SupportSQLiteStatement acquire() {
        if (!lock.compareAndSet(false, true)) {
            return compile();
        }
        if (stmt == null) {
            stmt = compile();
        }
        return stmt;
    }

    /** Releases a statement handed out by acquire(). */
    public void release(SupportSQLiteStatement statement) {
        if (statement == stmt) {
            lock.set(false);
        }
    }

    private SupportSQLiteStatement compile() {
        return new FrameworkSQLiteStatement(database.sqlite.compileStatement(sql));
    }
}
