package app.ui

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import model.ListItem
import shimmer.ShimmerHost

/** Runs when a translation ends, done or failed: hides the loading text the send button showed. */
class TranslateErrorCoroutine(val fragment: HomeFragment) : suspend (FlowCollector<ListItem>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ListItem>, cause: Throwable?) {
        Logger.d("translateText==completed==${cause}", "devtrace")
        (fragment.activity as? ShimmerHost)?.hideLoading()
    }
}
