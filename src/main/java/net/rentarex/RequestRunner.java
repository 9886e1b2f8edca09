package net.rentarex;

import http.RawResponse;

/**
 * Cancelable request whose execute turns a raw response into a Response.
 */
public abstract class RequestRunner implements Cancelable {
    public abstract Response execute(RawResponse rawResponse);
}
