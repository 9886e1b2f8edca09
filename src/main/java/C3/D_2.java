package C3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The dispatcher DatabaseProvider's bindings run on: kotlinx.coroutines' IO dispatcher. */
public final class D_2 {
    public static final CoroutineDispatcher a = Dispatchers.getIO();

    private D_2() {
    }
}
