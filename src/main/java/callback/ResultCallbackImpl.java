package callback;

import kotlin.coroutines.Continuation;

/**
 * A ResultCallback that resumes the continuation of a suspendCoroutine block.
 */
public final class ResultCallbackImpl implements ResultCallback {
    private final Continuation<Object> continuation;

    @SuppressWarnings("unchecked")
    public ResultCallbackImpl(Continuation<?> continuation) {
        this.continuation = (Continuation<Object>) continuation;
    }

    @Override
    public void complete(Object result) {
        continuation.resumeWith(result);
    }
}
