package entity

/** ChatMessage under the name the local data source uses. */
typealias ConversationEntity = ChatMessage
