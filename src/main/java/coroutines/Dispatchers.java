package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * kotlinx.coroutines' dispatchers as static fields, for the Java callers.
 */
public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers() {
    }
}
