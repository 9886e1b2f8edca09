package app.data

import app.conversation.ConversationStore
import app.history.HistoryPage
import app.history.loadHistoryPage
import dao.ConversationDao
import entity.ConversationEntity
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import language.Language
import model.MessageType

/**
 * Wraps the DAO so callers pass plain text and Language values rather than building entities
 * themselves.
 */
class ConversationDataSource(private val dao: ConversationDao) {
    // The DAO's Room implementation, which the history query runs on.
    val target: ConversationStore
        get() = dao as ConversationStore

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

    // Stores a photo translation: the image's URI and its original/result pairs as JSON. Like the
    // home screen's image rows, it is recorded as zh to en.
    suspend fun saveImageResult(imageUri: String, resultJson: String): ConversationEntity {
        val conversation = ConversationEntity()
        conversation.fromLang = "zh"
        conversation.toLang = "en"
        conversation.fromImg = imageUri
        conversation.imgResult = resultJson
        conversation.type = MessageType.IMAGE
        dao.insert(conversation)
        return conversation
    }

    // One page of saved conversations (pageIndex from 1), read on the caller's thread.
    suspend fun getLocalConversationList(pageIndex: Int, pageSize: Int): HistoryPage =
        flow { loadHistoryPage(this@ConversationDataSource, pageIndex, pageSize) }.single()

    override fun toString(): String {
        return "ConversationLocalDataSource(dao=$dao)"
    }
}
