package app.model

/** The saved conversation, entity.ChatMessage, under the name HomeFragment imports. */
typealias ChatMessage = entity.ChatMessage
