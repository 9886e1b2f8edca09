package app.data

import dao.ConversationDao
import entity.ConversationEntity
import language.Language

/**
 * Wraps the DAO so callers pass plain text and Language values rather than building entities
 * themselves.
 */
class ConversationDataSource(private val dao: ConversationDao) {

    // Stores one translated pair and returns the stored entity.
    suspend fun saveConversation(
        sourceText: String,
        targetText: String,
        sourceLanguage: Language,
        targetLanguage: Language
    ): ConversationEntity {
        val conversation = ConversationEntity()
        conversation.sourceText = sourceText
        // Languages are stored by their code, not as Language objects.
        conversation.sourceLanguage = sourceLanguage.code
        conversation.targetLanguage = targetLanguage.code
        conversation.targetText = targetText
        dao.insert(conversation)
        return conversation
    }

    override fun toString(): String {
        return "ConversationLocalDataSource(dao=$dao)"
    }
}
