package net.rentarex;

/**
 * Common type of the entries a ProviderBase lists (ParallelTask and SerialTask).
 */
public abstract class Task {
}
