/*
 * Translates typed text with the currently chosen languages and appends the reply to the chat
 * list. translateText runs the view model call on Dispatchers.IO and routes failures to
 * ErrorHandlerCoroutine and completion to TranslateErrorCoroutine. It then updates the views in
 * the collector. TranslateTextCoroutine wraps it as a suspend block.
 */
package app.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.lang.LangCode
import app.log.Logger
import com.lanvirex.fy.main.feature.home.presentation.mvi.translateText
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

suspend fun translateText(fragment: HomeFragment, input:String) {
    val viewModel = fragment.viewModel
    val it = viewModel.fromLanguageLiveData.value
    // With no selection, the source falls back to LangCode.Auto and the target to
    // LangCode.Chinese.
    val from = it?.toLangCode() ?: LangCode.Auto
    val to = viewModel.toLanguageLiveData.value?.toLangCode() ?: LangCode.Chinese
    Logger.d("translateText==${from}==${to}","devtrace")
   // flowOn moves only the upstream translate call to IO. The collect block runs in the caller's
   // context, where it clears the input, hides the keyboard, drops focus and appends the reply.
   flow {
        emit(
            viewModel.translateText
                (input, from, to)
        )
    }.flowOn(Dispatchers.IO)
       .catch (ErrorHandlerCoroutine(fragment))
       .onCompletion(TranslateErrorCoroutine(fragment))
       .collect { response ->
           fragment.binding.toolbar.inputEdt.setText(null)
           val editText = fragment.binding.toolbar.inputEdt
           val inputMethodManager =
               fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                       as InputMethodManager
           inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
           fragment.binding.toolbar.inputEdt.clearFocus()
           val currentThread = Thread.currentThread()
           Logger.d("translateText==${response}==thread=${currentThread.name}","devtrace")
           // A null response throws NullPointerException here, before anything is appended or
           // scrolled.
           fragment.historyAdapter.run { items.add(response!!); notifyItemInserted(items.size-1) }
           with(fragment.binding.recyclerView.layoutManager as LinearLayoutManager) {
               scrollToPosition(fragment.historyAdapter.items.size-1)
           }
       }
}

/** The block ClickHandler launches for the send button: translates input for fragment. */
class TranslateTextCoroutine(val fragment: HomeFragment, val input: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the block just runs translateText in whatever coroutine
     * invokes it.
     */
    override suspend fun invoke(scope: CoroutineScope) = translateText(fragment, input)
}
