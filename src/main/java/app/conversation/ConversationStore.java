package app.conversation;

import coroutines.Continuation;

import db.CallableBlock;
import db.Database;
import db.TransactionElement;

import dispatch.Dispatcher;
import dispatch.ExecutorDispatcher;

import entity.ChatMessage;

import exec.TransactionExecutor;

import guard.TransactionGuard;

import java.util.Map;

import sqlite.Connection;

import support.KotlinRuntime;

import work.CallableTask;

public final class ConversationStore {
    public final Database database;
    public final ConversationInsert insertAdapter;

    /**
     * The insert adapter gets this store as owner so that binding can reach it.
     */
    public ConversationStore(Database database) {
        this.database = database;
        this.insertAdapter = new ConversationInsert(this, this.database);
        new ConversationRowMutation(this.database, 0);
        new ConversationRowMutation(this.database, 1);
        new ConversationInsert(this, this.database, 1);
        new ConversationInsert(this, this.database, 2);
    }

    public final Object runInTransaction(ChatMessage message, Continuation continuation) {
        CallableTask callable = new CallableTask(this, 1, message);
        Object obj;
        Database database = this.database;
        Connection connection = database.connection;
        // Runs inline when a transaction is already open, otherwise on the shared transaction dispatcher.
        if (connection != null && connection.isOpen() && database.openHelper().writableDatabase().inTransaction()) {
            obj = callable.call();
        } else {
            TransactionGuard.checkAbsent(continuation.context().elementFor(TransactionElement.key));
            Map hashMap = database.sharedObjects;
            // The dispatcher is created on first use and kept in sharedObjects under
            // "TransactionDispatcher", so later calls reuse the same one.
            Object dispatcher = hashMap.get("TransactionDispatcher");
            if (dispatcher == null) {
                TransactionExecutor executor = database.transactionExecutor;
                if (executor == null) {
                    // Without a transaction executor nothing can run. The throw stops control here
                    // even if the call returns.
                    KotlinRuntime.failUninitialized("internalTransactionExecutor");
                    throw null;
                }
                dispatcher = new ExecutorDispatcher(executor);
                hashMap.put("TransactionDispatcher", dispatcher);
            }
            // The result of runWithContext is returned unchanged to the caller.
            obj = KotlinRuntime.runWithContext((Dispatcher) dispatcher, new CallableBlock(callable, null), continuation);
        }
        return obj;
    }
}
