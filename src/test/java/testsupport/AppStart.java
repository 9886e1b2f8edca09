package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lanvirex.fanyi.splash.SplashActivity;
import com.lanvirex.fy.main.FyMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.TranslateServer;

/**
 * The start runner of the README (./build.sh test -Dtest=AppStart; not in the default run): with
 * the stand-in translation server running, starts SplashActivity as the manifest joins it, agrees
 * to the consent, reaches FyMainActivity's home screen and saves both screens as PNGs under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @After
    public void stopServer() {
        TranslateServer.stop();
    }

    @Test
    public void startToHomeScreen() throws Exception {
        TranslateServer.start(0);
        SplashActivity splash = AppScreens.splash(false);
        save(splash, "app-start-consent.png");
        splash.findViewById(2131230788).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_TIME));
        FyMainActivity main = AppScreens.follow(AppScreens.nextStarted(splash));
        assertTrue(AppScreens.home(main).isResumed());
        File png = save(main, "app-start.png");
        System.out.println("AppStart: home screen saved to " + png.getAbsolutePath());
    }

    private static File save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target", name);
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
