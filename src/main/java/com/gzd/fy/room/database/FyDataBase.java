package com.gzd.fy.room.database;

import db.Database;

import dao.ConversationDao;

/** The app's Room database (file fy_local.db): the conversation_history table. */
public abstract class FyDataBase extends Database {
    public abstract ConversationDao conversationDao();
}
