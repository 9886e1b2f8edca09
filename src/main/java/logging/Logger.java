/*
 * Forwards each call to android.util.Log at the level its name implies; d and debug both log at
 * debug level, while info, trace and log use the fixed tag.
 */
package logging;

import android.util.Log;

/**
 * The app's log calls, written to android.util.Log. Without a tag the tag is "Logger".
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void d(String message, String tag) {
        Log.d(tag, message);
    }

    public static void debug(String message, String tag) {
        Log.d(tag, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void trace(String message) {
        Log.v(TAG, message);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, String tag, Object[] args) {
        // With no args the message is logged as is, so a literal percent sign in it is not treated
        // as a format specifier.
        Log.e(tag, args.length == 0 ? message : String.format(message, args));
    }
}
