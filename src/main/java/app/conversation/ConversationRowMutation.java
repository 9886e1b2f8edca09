/*
 * Supplies delete and update statements for single conversation_history rows, chosen by kind. Kind
 * 0 deletes the row whose id matches the message, and any other value rewrites all ten columns of
 * the row matched by id.
 */
package app.conversation;

import androidx.sqlite.db.SupportSQLiteStatement;

import db.Database;
import db.DeleteOrUpdateStatement;

import entity.ChatMessage;
import kotlin.jvm.internal.Intrinsics;


public final class ConversationRowMutation extends DeleteOrUpdateStatement {
    public final int kind;

    public ConversationRowMutation(Database database, int i) {
        this.kind = i;
        Intrinsics.checkNotNullParameter(database, "database");
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint conflict during the update aborts the statement instead of
        // replacing or skipping rows.
        return this.kind != 0 ? "UPDATE OR ABORT `conversation_history` SET `id` = ?,`from_lang` = ?,`from_text` = ?,`to_lang` = ?,`to_text` = ?,`from_img` = ?,`to_img` = ?,`img_result` = ?,`trans_type` = ?,`create_time` = ? WHERE `id` = ?" : "DELETE FROM `conversation_history` WHERE `id` = ?";
    }

    /**
     * Kind 0 binds the id the delete matches; the update binds every column as the insert does,
     * then the id of the row to change as parameter 11.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, ChatMessage entity) {
        if (this.kind != 0) {
            statement.bindLong(1, entity.id);
            // These seven nullable strings fill parameters 2 to 8 in this order, because index i
            // binds to i + 2; reordering the array moves values into other columns.
            String[] texts = {entity.fromLang, entity.fromText, entity.toLang, entity.toText, entity.fromImg, entity.toImg, entity.imgResult};
            for (int i = 0; i < texts.length; i++) {
                if (texts[i] == null) {
                    statement.bindNull(i + 2);
                } else {
                    statement.bindString(i + 2, texts[i]);
                }
            }
            // Stores the type as the enum constant's name().
            statement.bindString(9, entity.type.name());
            statement.bindString(10, entity.createTime);
            // Parameter 11 is the WHERE id; parameter 1 binds the same id, so the matched row
            // keeps its id.
            statement.bindLong(11, entity.id);
        } else {
            statement.bindLong(1, entity.id);
        }
    }
}
