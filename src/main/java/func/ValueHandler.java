package func;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A one-argument Kotlin function under the name the consent view calls it by: handle is invoke. */
public interface ValueHandler extends Function1<Object, Unit> {
    default void handle(Object value) {
        invoke(value);
    }
}
