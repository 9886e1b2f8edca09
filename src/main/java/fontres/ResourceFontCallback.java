package fontres;

import androidx.core.content.res.ResourcesCompat;

/**
 * A font resource callback that can also report a failure on the main thread.
 */
public abstract class ResourceFontCallback extends ResourcesCompat.FontCallback {

    /** Posts onFontRetrievalFailed(reason) to the main looper. */
    public final void postFailure(int reason) {
        callbackFailAsync(reason, null);
    }
}
