/*
 * Receives either a failure or a response for a cancelable request.
 */
package net.rentarex;

public interface ResultCallback {
    void onFailure(Cancelable cancelable, Throwable th);

    void onResponse(Cancelable cancelable, Response response);
}
