package app.history

import model.ListItem

/**
 * One page of history: total is the row count plus the welcome rows, items the page's rows (oldest
 * first), hasMore false on the last page.
 */
data class HistoryPage(val total: Int, val items: List<ListItem>, val hasMore: Boolean)
