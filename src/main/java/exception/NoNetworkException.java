package exception;

import java.io.IOException;

/**
 * Thrown before a request is sent when no network with internet access is up. An IOException, so
 * OkHttp hands it to the caller's Callback.onFailure.
 */
public class NoNetworkException extends IOException {
    public NoNetworkException(String message) {
        super(message);
    }
}
