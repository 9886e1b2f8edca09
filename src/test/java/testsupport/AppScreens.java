package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanvirex.fanyi.splash.SplashActivity;
import com.lanvirex.fy.main.FyMainActivity;
import com.lanvirex.fy.main.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ui.HomeFragment;
import app.voice.VoiceRecognizer;
import util.PrefsHelper;

/** Starts the app's screens under Robolectric as the manifest joins them (FyApp, real Hilt chain). */
public final class AppScreens {
    private AppScreens() {
    }

    /** Saves (true) or clears (false) the privacy consent the splash screen checks. */
    public static void consent(boolean agreed) {
        PrefsHelper.get(RuntimeEnvironment.getApplication()).edit().putBoolean("privacy_agree", agreed).commit();
    }

    public static SplashActivity splash(boolean agreed) {
        freshProcess();
        consent(agreed);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** FyMainActivity, created, started and resumed, with HomeFragment attached and its view made. */
    public static FyMainActivity main() {
        freshProcess();
        consent(true);
        FyMainActivity activity = Robolectric.buildActivity(FyMainActivity.class).setup().get();
        idle();
        // the first history page (or the welcome rows) arrives from Room's thread
        for (int i = 0; i < 250 && home(activity).historyAdapter.items.isEmpty(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        return activity;
    }

    // Static state outlives a test here, not a process: an earlier test's home screen was never
    // destroyed, so its voice recognizer was never released.
    private static void freshProcess() {
        VoiceRecognizer.setInitialized(false);
    }

    public static HomeFragment home(FyMainActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
    }

    public static HomeFragment home() {
        return home(main());
    }

    /** Runs what is due on the main looper (posted work, ended delays are not waited for). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity that from started, or null. */
    public static Intent nextStarted(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the activity that intent names (created, started, resumed). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
