package suspendlambdas;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda (a suspending lambda's continuation), for the Java coroutine bodies.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
