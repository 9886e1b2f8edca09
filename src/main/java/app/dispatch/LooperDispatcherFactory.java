/*
 * Supplies the kotlinx.coroutines main dispatcher on Android by wrapping a handler for the main
 * looper, built by MainLooperHelper.createHandler, in a handler-based coroutine dispatcher.
 */
package app.dispatch;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class LooperDispatcherFactory implements MainDispatcherFactory {

    @Override
    public int getLoadPriority() {
        // Half of Integer.MAX_VALUE, which is 1073741823; the coroutines library uses the factory
        // with the highest priority.
        return Integer.MAX_VALUE / 2;
    }

    @Override
    public String hintOnError() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }

    @Override
    public MainCoroutineDispatcher createDispatcher(List allFactories) {
        Looper mainLooper = Looper.getMainLooper();
        // Fails at once when no main looper exists, instead of building a handler without one.
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        return HandlerDispatcherKt.from(MainLooperHelper.createHandler(mainLooper));
    }

}
