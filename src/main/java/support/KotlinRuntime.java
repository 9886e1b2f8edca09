package support;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime calls the app makes under this name, delegating to
 * kotlin.jvm.internal.Intrinsics.
 */
public final class KotlinRuntime {
    private KotlinRuntime() {
    }

    public static void requireParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void requireResult(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void requireNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
