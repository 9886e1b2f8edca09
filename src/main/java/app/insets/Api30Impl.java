package app.insets;

import static android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
import static android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

/**
 * Static helpers that forward to API level 30 insets and system bar appearance calls.
 */
public abstract class Api30Impl {

    public static int getSdkExtensionVersion() {
        // Reports the SDK extension version for the R (API 30) release, not for the running
        // device's own level.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask,
                                                              Interpolator interpolator, long animationDuration) {
        return new WindowInsetsAnimation(typeMask, interpolator, animationDuration);
    }

    public static void setBuilderInsets(WindowInsets.Builder builder, int type, Insets insets) {
        // type is a WindowInsets.Type mask, and the given insets are set for every type in that
        // mask.
        builder.setInsets(type, insets);
    }

    /**
     * Appearance and mask both hold the same flag, so only that bit is set and the other
     * appearance bits keep their value.
     */
    public static void setLightStatusBars(WindowInsetsController insetsController) {
        // Light status bar appearance, so the status bar icons are dark
        insetsController.setSystemBarsAppearance(APPEARANCE_LIGHT_STATUS_BARS,
                APPEARANCE_LIGHT_STATUS_BARS);
    }

    /**
     * The mask selects only the status bar bit, and the appearance of 0 clears it.
     */
    public static void clearLightStatusBars(WindowInsetsController insetsController) {
        // Clear the light status bar appearance, so the status bar icons are light
        insetsController.setSystemBarsAppearance(0, APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController insetsController) {
        // Light navigation bar appearance, so the navigation bar icons are dark
        insetsController.setSystemBarsAppearance(APPEARANCE_LIGHT_NAVIGATION_BARS,
                APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

}
