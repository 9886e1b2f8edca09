package v3;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base (a function object of the given arity) under its shrunk name. */
public abstract class h_2<R> extends Lambda<R> {
    protected h_2(int arity) {
        super(arity);
    }
}
