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
import java.io.InputStream;
import java.io.OutputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.TranslateServer;

/**
 * The start runner of the README (./build.sh test -Dtest=AppStart; not in the default run): with
 * the stand-in translation server running, starts SplashActivity as the manifest joins it, agrees
 * to the consent, reaches FyMainActivity's home screen and saves both screens as PNGs under target/.
 */
@RunWith(AppStart.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi") // a phone's density, so that the screens show their art and text sharp
public class AppStart {
    /**
     * Robolectric's native graphics finds its fonts as the class-path resource "fonts/", which the
     * app's package `fonts` (target/classes/fonts) hides; the runner puts the native runtime's fonts
     * in target/test-classes/fonts, which comes first on the class path.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws Exception {
            super(copyFonts(testClass));
        }

        private static Class<?> copyFonts(Class<?> testClass) throws Exception {
            URL fontsXml = testClass.getClassLoader().getResource("fonts/fonts.xml");
            File target = new File(testClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (!"jar".equals(fontsXml.getProtocol())) {
                return testClass;
            }
            try (JarFile jar = ((JarURLConnection) fontsXml.openConnection()).getJarFile()) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    JarEntry entry = e.nextElement();
                    if (entry.getName().startsWith("fonts/") && !entry.isDirectory()) {
                        File out = new File(target, entry.getName());
                        out.getParentFile().mkdirs();
                        try (InputStream in = jar.getInputStream(entry)) {
                            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            return testClass;
        }
    }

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
