package work;

import java.util.concurrent.Callable;

import app.conversation.ConversationStore;
import entity.ChatMessage;
import kotlin.Unit;

/**
 * The DAO's work for one call, run by Room on its transaction thread. Kind 1 inserts the message
 * in a transaction (the only kind the store uses).
 */
public final class CallableTask implements Callable<Unit> {
    public final ConversationStore owner;
    public final int kind;
    public final ChatMessage message;

    public CallableTask(ConversationStore owner, int kind, ChatMessage message) {
        this.owner = owner;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public Unit call() {
        owner.database.beginTransaction();
        try {
            owner.insertAdapter.insert(message);
            owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            owner.database.endTransaction();
        }
    }
}
