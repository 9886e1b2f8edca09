package app.ui

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to a one-argument function. */
class FunctionObserver(private val function: Function1<*, *>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (function as (Any?) -> Any?)(value)
    }
}
