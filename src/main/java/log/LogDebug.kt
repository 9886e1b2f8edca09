package log

import android.util.Log

/** Logs this message at debug level under [tag]. */
fun String.logDebug(tag: String) {
    Log.d(tag, this)
}
