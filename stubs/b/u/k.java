// The persistence library's shared statement under the shrunk build's names: one compiled statement
// is handed out at a time (a is its lock, c the statement), others get a fresh one.
package b.u;

import b.w.a.f;
import b.w.a.g.e;

import java.util.concurrent.atomic.AtomicBoolean;

public class k {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public volatile f c;
    private final Database database;
    private final String sql;

    public k(Database database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /** Acquires the statement. */
    public f a() {
        if (!a.compareAndSet(false, true)) {
            return compile();
        }
        if (c == null) {
            c = compile();
        }
        return c;
    }

    /** Releases a statement handed out by a(). */
    public void a(f statement) {
        if (statement == c) {
            a.set(false);
        }
    }

    private f compile() {
        return new e(database.sqlite.compileStatement(sql));
    }
}
