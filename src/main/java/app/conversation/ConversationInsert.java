/*
 * Supplies the SQL and parameter bindings for writes to the conversation_history table, with one
 * class serving three statements chosen by kind. Kind 0 inserts or replaces a full row, kind 1
 * deletes one row by id, and any other value deletes every row. Only the insert is filled by bind,
 * which copies a ChatMessage into the ten placeholders in column order.
 */
package app.conversation;

import db.Database;

import entity.ChatMessage;

import kotlin.jvm.internal.Intrinsics;
import model.MessageType;

import sql.SharedStatement;

import sqlite.Statement;


public final class ConversationInsert extends SharedStatement {
    /**
     * Picks the statement that createQuery returns and is fixed at construction; the two-argument
     * constructor sets it to 0, the insert.
     */
    public final int kind;
    public final ConversationStore owner;

    public ConversationInsert(ConversationStore conversationStore, Database database) {
        this.kind = 0;
        this.owner = conversationStore;
        Intrinsics.checkNotNullParameter(database, "database");
        super(database);
    }

    public ConversationInsert(ConversationStore conversationStore, Database database, int i) {
        this.kind = i;
        this.owner = conversationStore;
        super(database);
    }

    @Override
    public final String createQuery() {
        if (this.kind != 0) {
            return this.kind != 1 ? "DELETE FROM conversation_history" : "DELETE FROM conversation_history WHERE id=?";
        }
        // nullif(?, 0) turns an id of 0 into NULL rather than storing 0, so id 0 marks a message
        // that has no row yet; any other id replaces the row with that id.
        return "INSERT OR REPLACE INTO `conversation_history` (`id`,`from_lang`,`from_text`,`to_lang`,`to_text`,`from_img`,`to_img`,`img_result`,`trans_type`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds parameters 1 to 10 in the column order of the insert; parameters 2 to 8 are nullable
     * strings and get NULL when the field is null.
     */
    public final void bind(Statement statement, ChatMessage entity) {
        statement.bindLong(1, entity.id);
        if (entity.fromLang == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.fromLang);
        }
        if (entity.fromText == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.fromText);
        }
        if (entity.toLang == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.toLang);
        }
        if (entity.toText == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.toText);
        }
        if (entity.fromImg == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.fromImg);
        }
        if (entity.toImg == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.toImg);
        }
        if (entity.imgResult == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.imgResult);
        }
        MessageType type = entity.type;
        this.owner.getClass();
        // The type is stored as text chosen by ordinal: 0 becomes TEXT and 1 becomes IMAGE. Any
        // other ordinal throws IllegalArgumentException before create_time is bound.
        int i = type.ordinal();
        String str;
        if (i == 0) {
            str = "TEXT";
        } else {
            if (i != 1) {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
            }
            str = "IMAGE";
        }
        statement.bindString(9, str);
        statement.bindString(10, entity.createTime);
    }
}
