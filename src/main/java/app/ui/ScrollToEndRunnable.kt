/*
 * Scrolls the fragment's history list to its last item when run; both mode branches do the same,
 * and an empty adapter gives position -1.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollToEndRunnable(val fragment: HomeFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            HomeFragment.DEFAULT_INDEX -> {
                val rv = fragment.binding.recyclerView
                (rv.layoutManager as LinearLayoutManager).scrollToPosition(fragment.historyAdapter.items.size-1)
            }
            else -> {
                val rv = fragment.binding.recyclerView
                (rv.layoutManager as LinearLayoutManager).scrollToPosition(fragment.historyAdapter.items.size-1)
            }
        }
    }
}
