package app.chat

/** The saved conversation and its kind under the names the history loader imports. */
typealias ChatMessage = entity.ChatMessage
typealias MessageType = model.MessageType
