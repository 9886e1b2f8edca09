package sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled SQLite statement (SupportSQLiteStatement) with the binds the DAO code calls. */
public final class Statement {
    private final SupportSQLiteStatement statement;

    public Statement(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }
}
