package holder

/** Holds a value that is made or fetched when resolve() is called. */
fun interface ValueHolder {
    fun resolve(): Any?
}
