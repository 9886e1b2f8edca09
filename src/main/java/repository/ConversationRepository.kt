package repository

import app.data.ConversationDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The conversations: `source` is the local (Room) store; work runs on `dispatcher` within `scope`.
 */
class ConversationRepository(
    @JvmField val source: ConversationDataSource,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val scope: CoroutineScope
)
