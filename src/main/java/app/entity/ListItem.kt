package app.entity

/** The chat list's row type, model.ListItem, under the name HomeFragment imports. */
typealias ListItem = model.ListItem
