package app.message

/** model.MessageType under the name HomeFragment imports. */
typealias MessageType = model.MessageType
