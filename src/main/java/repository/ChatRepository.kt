package repository

/** The repository under the name DatabaseProvider builds it by. */
typealias ChatRepository = ConversationRepository
