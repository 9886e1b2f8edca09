package core;

import kotlin.Lazy;

/**
 * A value computed on first access (Kotlin's Lazy).
 */
public interface LazyValue<T> extends Lazy<T> {
}
