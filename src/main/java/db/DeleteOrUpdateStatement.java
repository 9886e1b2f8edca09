package db;

import androidx.room.EntityDeletionOrUpdateAdapter;

import entity.ChatMessage;

/** Room's delete/update adapter for a conversation row, under the name the DAO code uses. */
public abstract class DeleteOrUpdateStatement extends EntityDeletionOrUpdateAdapter<ChatMessage> {
    protected DeleteOrUpdateStatement(Database database) {
        super(database);
    }
}
