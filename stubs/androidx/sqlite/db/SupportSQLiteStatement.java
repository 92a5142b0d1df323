// Stand-in for the support-SQLite statement type.
package androidx.sqlite.db;

/**
 * Declares only executeUpdateDelete; the library's interface also has binding, execute and
 * executeInsert.
 */
public interface SupportSQLiteStatement {
    /** Runs the statement; returns the number of rows changed. */
    int executeUpdateDelete();
}
