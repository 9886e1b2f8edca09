package results;

import kotlin.ResultKt;

/**
 * Kotlin's Result checks for the Java coroutine bodies.
 */
public final class ResultFactory {
    private ResultFactory() {
    }

    /** Rethrows the exception a failed step resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
