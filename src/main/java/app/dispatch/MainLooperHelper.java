package app.dispatch;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Makes the Handler the main dispatcher posts to. It is asynchronous, so its messages are not
 * held back by the sync barriers of view drawing.
 */
final class MainLooperHelper {
    private MainLooperHelper() {
    }

    static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }
        try {
            // Before P the async constructor is hidden; without it the handler is a plain one.
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, true);
        } catch (NoSuchMethodException e) {
            return new Handler(looper);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
