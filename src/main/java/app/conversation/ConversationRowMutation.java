package app.conversation;

import db.Database;
import db.DeleteOrUpdateStatement;

import support.KotlinRuntime;

/**
 * kind 0 deletes by id; any other kind updates every column.
 */
public final class ConversationRowMutation extends DeleteOrUpdateStatement {
    public final int kind;

    public ConversationRowMutation(Database database, int i) {
        this.kind = i;
        KotlinRuntime.requireParameter(database, "database");
        super(database);
    }

    @Override
    public final String createQuery() {
        // The update sets id from parameter 1 and matches the row by parameter 11, so a row can be
        // re-keyed. OR ABORT fails the statement on a conflict.
        return this.kind != 0 ? "UPDATE OR ABORT `conversation_history` SET `id` = ?,`from_lang` = ?,`from_text` = ?,`to_lang` = ?,`to_text` = ?,`from_img` = ?,`to_img` = ?,`img_result` = ?,`trans_type` = ?,`create_time` = ? WHERE `id` = ?" : "DELETE FROM `conversation_history` WHERE `id` = ?";
    }
}
