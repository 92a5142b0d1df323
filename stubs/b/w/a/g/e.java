// The support-SQLite statement over android.database.sqlite, under the shrunk build's name.
package b.w.a.g;

import android.database.sqlite.SQLiteStatement;

import b.w.a.f;

public class e implements f {
    private final SQLiteStatement statement;

    public e(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public int a() {
        return statement.executeUpdateDelete();
    }
}
