package androidx.activity;

import fonts.TypefaceFactory;

/**
 * Kind 4 (the only one): tells a font request callback that the request failed.
 */
public final class h_2 implements Runnable {
    private final TypefaceFactory callback;
    private final int reason;

    /** owner is the HandlerCallback that posts it; kind is 4. */
    public h_2(Object owner, TypefaceFactory callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
