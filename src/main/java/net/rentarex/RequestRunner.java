/*
 * A cancelable request that turns a raw OkHttp response into a Response.
 */
package net.rentarex;

public abstract class RequestRunner implements Cancelable {
    public abstract Response execute(okhttp3.Response rawResponse);
}
