// The support-SQLite statement type under the shrunk build's name.
package b.w.a;

public interface f {
    /** Runs the statement; returns the number of rows changed. */
    int a();
}
