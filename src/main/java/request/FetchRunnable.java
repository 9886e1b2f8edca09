package request;

import android.graphics.Typeface;
import android.os.Handler;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;

import fonts.TypefaceFactory;

/**
 * Kind 0 (owner, callback, typeface): gives the typeface to the callback. Kind 2 (handler, task,
 * reply): runs the task here and posts its result (null if it threw) to the reply on the handler.
 */
public final class FetchRunnable implements Runnable {
    private final Object first;
    private final Object second;
    private final Object third;
    private final int kind;

    public FetchRunnable(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind == 0) {
            ((TypefaceFactory) second).onTypefaceRetrieved((Typeface) third);
            return;
        }
        FetchResult result;
        try {
            result = ((Callable<FetchResult>) second).call();
        } catch (Exception e) {
            result = null;
        }
        FetchResult delivered = result;
        ((Handler) first).post(() -> ((Consumer<FetchResult>) third).accept(delivered));
    }
}
