package lambdas;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's Lambda base (arity and toString), for the Java lambdas.
 */
@SuppressWarnings("rawtypes")
public abstract class LambdaBase extends Lambda {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
