package app.ui

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import model.ListItem

/** A failed translation: logged, and the user is told; the input keeps the text. */
class ErrorHandlerCoroutine(val fragment: HomeFragment) : suspend (FlowCollector<ListItem>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ListItem>, error: Throwable) {
        Logger.d("translateText==error==${error.message}", "devtrace")
        Toast.makeText(fragment.requireContext(), "翻译失败", Toast.LENGTH_SHORT).show()
    }
}
