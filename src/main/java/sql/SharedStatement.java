package sql;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.ChatMessage;
import sqlite.Statement;

/**
 * Room's insertion adapter for a conversation row, under the name the DAO code uses; its bind
 * gets the statement as the DAO code's Statement.
 */
public abstract class SharedStatement extends EntityInsertionAdapter<ChatMessage> {
    protected SharedStatement(db.Database database) {
        super(database);
    }

    public abstract void bind(Statement statement, ChatMessage entity);

    @Override
    protected final void bind(SupportSQLiteStatement statement, ChatMessage entity) {
        bind(new Statement(statement), entity);
    }
}
