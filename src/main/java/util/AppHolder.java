package util;

import android.app.Application;

/**
 * The running Application, for code that has no Context at hand. FyApp sets it in onCreate.
 */
public final class AppHolder {
    public static Application mApplication;

    private AppHolder() {
    }
}
