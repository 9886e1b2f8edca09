/*
 * A cloneable request that can report whether it was canceled.
 */
package net.rentarex;

public interface Cancelable extends Cloneable {
    boolean isCanceled();
}
