package app.ui

import app.history.HistoryPage
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Takes a loaded history page into the chat list: the page's rows go above the rows already
 * shown (each page is older than the one before), the refresh spinner stops, pulling is turned
 * off after the last page, and the first page scrolls the list to its newest row.
 */
class HistoryLoadCoroutine(val fragment: HomeFragment) : FlowCollector<HistoryPage> {
    override suspend fun emit(value: HistoryPage) {
        Logger.d("historyPage==${value.total}==${value.items.size}==${value.hasMore}", "devtrace")
        val adapter = fragment.historyAdapter
        adapter.items.addAll(0, value.items)
        adapter.notifyItemRangeInserted(0, value.items.size)
        fragment.binding.refreshLayout.isRefreshing = false
        fragment.binding.refreshLayout.isEnabled = value.hasMore
        if (fragment.shouldAutoScroll) {
            fragment.shouldAutoScroll = false
            fragment.binding.recyclerView.post(ScrollToEndRunnable(fragment, HomeFragment.DEFAULT_INDEX))
        }
    }
}
