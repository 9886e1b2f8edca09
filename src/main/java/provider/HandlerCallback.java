package provider;

import android.os.Handler;

import fonts.TypefaceFactory;
import request.FetchResult;
import request.FetchRunnable;

/**
 * Delivers a font fetch result to a callback on the handler's thread.
 */
public final class HandlerCallback {
    public final TypefaceFactory callback;
    public final Handler handler;

    /** The int is a build-time class number; it selects nothing. */
    public HandlerCallback(TypefaceFactory callback, int classId, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    /** Posts the typeface, or the failure reason, to the callback. */
    public void deliver(FetchResult result) {
        if (result.isSuccess()) {
            handler.post(new FetchRunnable(this, callback, result.typeface, 0));
        } else {
            handler.post(new androidx.activity.h_2(this, callback, result.result, 4));
        }
    }
}
