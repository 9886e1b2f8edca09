package u3;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function type under its shrunk name; j is its invoke. */
public interface l_2<P, R> extends Function1<P, R> {
    R j(P p);

    @Override
    default R invoke(P p) {
        return j(p);
    }
}
