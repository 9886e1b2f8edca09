package callback;

/**
 * Completes a waiting coroutine: the value is its result, or a failure made by
 * util.ResultFactory.failure.
 */
public interface ResultCallback {
    void complete(Object result);
}
