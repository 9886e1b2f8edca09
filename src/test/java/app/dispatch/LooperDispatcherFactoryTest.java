/*
 * Robolectric tests of the app's main-thread coroutine parts: the dispatcher made by
 * LooperDispatcherFactory and ThreadExceptionHandler. The first test dispatches from a background
 * thread and checks that the block waits for the main looper. The second reports coroutine
 * failures on a worker thread and counts what reaches that thread's uncaught-exception handler.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LooperDispatcherFactoryTest {
    @Test
    public void dispatcherRunsABlockOnTheMainLooper() throws Exception {
        MainCoroutineDispatcher dispatcher = new LooperDispatcherFactory().createDispatcher(Collections.emptyList());
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        // dispatch is called off the main thread. The block records the looper it actually runs
        // on.
        Thread other = new Thread(() -> dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> ranOn.set(Looper.myLooper())));
        other.start();
        other.join();
        // The worker has finished, yet nothing has run: the block was only posted, and
        // Robolectric's paused main looper has not been idled.
        assertNull(ranOn.get());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the posted block, so it ran on the main looper.
        assertEquals(Looper.getMainLooper(), ranOn.get());
    }

    @Test
    public void exceptionHandlerTakesCoroutineFailuresFromTheThread() throws Exception {
        List<Throwable> uncaught = new ArrayList<>();
        ThreadExceptionHandler handler = new ThreadExceptionHandler();
        Thread thread = new Thread(() -> {
            // The handler is the context here, so the failure goes to it and must not reach the
            // thread's uncaught handler.
            CoroutineExceptionHandlerKt.handleCoroutineException(handler, new IllegalStateException("in context"));
            // below P the handler looks for the platform's pre-handler, which this JVM lacks
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
            // Same failure path with SDK_INT forced below P, which must also be absorbed by the
            // handler.
            CoroutineExceptionHandlerKt.handleCoroutineException(handler, new IllegalStateException("below P"));
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
            // With no handler in the context, kotlinx falls back to its global handling, which
            // ends at the thread's uncaught-exception handler. The assertions expect only this
            // "none" failure there.
            CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, new IllegalStateException("none"));
        });
        // Installed before start so it sees anything the worker thread passes on.
        thread.setUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        thread.start();
        thread.join();
        assertEquals(1, uncaught.size());
        assertEquals("none", uncaught.get(0).getMessage());
    }
}
