package util;

import kotlin.ResultKt;

/**
 * Builds the failed-result value a continuation is resumed with (what Kotlin's
 * Result.failure(exception) is at run time).
 */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
