package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.lanvirex.fanyi.splash.SplashActivity;
import com.lanvirex.fy.main.FyMainActivity;
import com.lanvirex.fy.main.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        // the first history page (or the welcome rows) arrives from Room's thread
        await(() -> !home(activity).historyAdapter.items.isEmpty());
        return activity;
    }

    /** Runs the main looper until done holds (other threads post back to it), failing after 20 s. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The rows sql reads from the app's Room database file, each as its column values. */
    public static List<List<String>> query(String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("fy_local.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery(sql, null)) {
            List<List<String>> rows = new ArrayList<>();
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
            return rows;
        } finally {
            db.close();
        }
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
