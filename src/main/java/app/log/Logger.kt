package app.log

/** The app's logger (logging.Logger) under the name the Kotlin home screen files use. */
object Logger {
    fun d(message: String, tag: String) = logging.Logger.d(message, tag)

    fun log(message: String) = logging.Logger.log(message)
}
