/*
 * Implements the conversation history DAO over a Database. It keeps a kind-0 ConversationInsert as
 * its insert adapter and runs each insert as a CallableTask. The task runs either inline on the
 * calling thread, when the database is open and already inside a transaction, or through
 * CoroutinesRoom.execute.
 */
package app.conversation;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import db.Database;
import dao.ConversationDao;

import entity.ChatMessage;

import java.util.Map;


import work.CallableTask;

public final class ConversationStore implements ConversationDao {
    public final Database database;
    /**
     * The insert-or-replace statement, built with kind 0.
     */
    public final ConversationInsert insertAdapter;

    public ConversationStore(Database database) {
        this.database = database;
        this.insertAdapter = new ConversationInsert(this, this.database);
        new ConversationRowMutation(this.database, 0);
        new ConversationRowMutation(this.database, 1);
        new ConversationInsert(this, this.database, 1);
        new ConversationInsert(this, this.database, 2);
    }

    /**
     * Returns the callable's result directly in the inline case, otherwise whatever
     * CoroutinesRoom.execute returns for the continuation; its true argument asks Room to run the
     * callable inside a transaction.
     */
    public final Object insert(ChatMessage message, Continuation continuation) {
        CallableTask callable = new CallableTask(this, 1, message);
        Object obj;
        Database database = this.database;
        // Runs inline when a transaction is already open, otherwise on the shared transaction dispatcher.
        if (database.isOpen() && database.inTransaction()) {
            obj = callable.call();
        } else {
            obj = CoroutinesRoom.execute(database, true, callable, continuation);
        }
        return obj;
    }

    /** The database, under the name the history query reads it by. */
    public final Database get__db() {
        return database;
    }
}
