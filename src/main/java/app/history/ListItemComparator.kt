package app.history

import model.ListItem

/**
 * Orders a page's rows by creation time, oldest first, so the newest row ends at the bottom of
 * the chat list. kind 7 is the only ordering used.
 */
class ListItemComparator(val kind: Int) : Comparator<ListItem> {
    override fun compare(a: ListItem, b: ListItem): Int =
        compareValues(a.message.createTime, b.message.createTime)
}
