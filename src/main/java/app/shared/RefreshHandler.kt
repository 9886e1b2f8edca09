package app.shared

import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.HistoryLoadCoroutine
import app.ui.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Pull to refresh on the chat list: loads the next (older) page of history into the list.
 * kind 10 is the home screen's list.
 */
class RefreshHandler(val fragment: HomeFragment, val kind: Int, val layout: SwipeRefreshLayout) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.pageIndex++
        val pageIndex = fragment.pageIndex
        val pageSize = fragment.pageSize
        val source = fragment.viewModel.conversationRepository.source
        fragment.lifecycleScope.launch {
            flow { emit(source.getLocalConversationList(pageIndex = pageIndex, pageSize = pageSize)) }
                .flowOn(Dispatchers.IO)
                .collect(HistoryLoadCoroutine(fragment))
        }
    }
}
