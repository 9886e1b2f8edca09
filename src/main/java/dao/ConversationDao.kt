package dao

import entity.ChatMessage

/** Access to conversation_history; app.conversation.ConversationStore implements it. */
interface ConversationDao {
    suspend fun insert(message: ChatMessage)
}
