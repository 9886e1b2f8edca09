/*
 * Wraps a Kotlin Lazy, which runs the initializer once under synchronization, behind the LazyValue
 * interface; both methods forward to that one Lazy.
 */
package lazies;

import core.LazyValue;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy (synchronized) as a LazyValue.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    /**
     * Nothing runs here; the initializer first runs on the first getValue call.
     */
    public static <T> LazyValue<T> create(Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(initializer);
        return new LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
