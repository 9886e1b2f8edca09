/*
 * Opens the SQLite database behind FyDataBase through Room. createOpenHelper puts table creation,
 * a drop step and open-time setup into a RoomOpenHelper. The invalidation tracker watches the one
 * conversation_history table. The DAO is a single ConversationStore created on first request.
 * clearAllTables empties that table and then compacts the file.
 */
package com.gzd.fy.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.conversation.ConversationStore;
import dao.ConversationDao;

/**
 * What Room's annotation processor would generate for FyDataBase (Room.databaseBuilder loads it
 * by name): the schema of conversation_history and the DAO.
 */
public final class FyDataBase_Impl extends FyDataBase {
    /**
     * Written to the room master table when the database is created and compared with the stored
     * value on open. A mismatch stops the database from opening.
     */
    private static final String IDENTITY_HASH = "5f1c6a4e0c2b7d9a8e3f4b1d2c6a9e07";

    private volatile ConversationStore conversationStore;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1; the same hash serves as both the identity hash and the legacy hash.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // SQLite assigns id. Every insert must supply trans_type and create_time, and
                // every other column may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `conversation_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from_lang` TEXT, `from_text` TEXT, `to_lang` TEXT, `to_text` TEXT, `from_img` TEXT, `to_img` TEXT, `img_result` TEXT, `trans_type` TEXT NOT NULL, `create_time` TEXT NOT NULL)");
                // Creates Room's master table and records this schema's identity hash in it.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this when it falls back to destructive recreation of the schema.
                db.execSQL("DROP TABLE IF EXISTS `conversation_history`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (Callback databaseCallback : mCallbacks) {
                        databaseCallback.onCreate(db);
                    }
                }
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open database and starts change tracking before user callbacks run, so
                // the callbacks' queries are already tracked.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (Callback databaseCallback : mCallbacks) {
                        databaseCallback.onOpen(db);
                    }
                }
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views. Only conversation_history is observed, so queries reading
        // it can be re-run after a write.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, java.util.Set<String>>(0), "conversation_history");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `conversation_history`");
            setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally, so a failed DELETE still ends the transaction.
            endTransaction();
            // A full WAL checkpoint comes first. VACUUM runs only outside a transaction, because
            // SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // ConversationDao needs no type converters.
        return Collections.<Class<?>, List<Class<?>>>singletonMap(ConversationDao.class, Collections.<Class<?>>emptyList());
    }

    @Override
    public ConversationDao conversationDao() {
        // Double-checked with the volatile field, so concurrent callers share one
        // ConversationStore.
        if (conversationStore == null) {
            synchronized (this) {
                if (conversationStore == null) {
                    conversationStore = new ConversationStore(this);
                }
            }
        }
        return conversationStore;
    }
}
