package functions;

/**
 * A two-argument Kotlin function on plain objects, as the Java coroutine bodies implement it.
 */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
