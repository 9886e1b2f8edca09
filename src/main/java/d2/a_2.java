package d2;

import dagger.hilt.EntryPoints;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The Kotlin runtime checks and launch the app calls under this name, delegating to
 * kotlin.jvm.internal.Intrinsics and kotlinx.coroutines.
 */
public final class a_2 {
    private a_2() {
    }

    /** checkNotNullParameter */
    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException */
    public static void G(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** areEqual */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** dagger.hilt.EntryPoints.get(component, entryPoint), arguments in the app's order */
    public static <T> T s(Class<T> entryPoint, Object component) {
        return EntryPoints.get(component, entryPoint);
    }

    /** launch with default arguments, as runtime.Intrinsics.launch */
    public static Job w(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        return runtime.Intrinsics.launch(scope, context, start, block, mask);
    }
}
