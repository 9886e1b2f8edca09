package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LooperDispatcherFactoryTest {
    @Test
    public void dispatcherRunsABlockOnTheMainLooper() throws Exception {
        MainCoroutineDispatcher dispatcher = new LooperDispatcherFactory().createDispatcher(Collections.emptyList());
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        Thread other = new Thread(() -> dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> ranOn.set(Looper.myLooper())));
        other.start();
        other.join();
        assertNull(ranOn.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper(), ranOn.get());
    }
}
