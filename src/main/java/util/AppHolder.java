package util;

import android.app.Application;

/** The running Application, set by FyApp.onCreate. */
public final class AppHolder {
    public static Application mApplication;

    private AppHolder() {
    }
}
