/*
 * Generic base type for the results passed to ResultCallback.onResponse.
 */
package net.rentarex;

public abstract class Response<T> {
}
