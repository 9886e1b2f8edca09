package insets;

import android.view.WindowInsetsController;

import app.insets.Api30Impl;

/**
 * Dark status bar icons on API 30+ (Api30Impl's light status bars).
 */
public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void configure(WindowInsetsController controller) {
        Api30Impl.setLightStatusBars(controller);
    }
}
