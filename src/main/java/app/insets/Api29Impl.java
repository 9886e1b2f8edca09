/*
 * Static one-line wrappers around platform calls available from Android 10 (API level 29). They
 * set gesture, system window and stable insets on a WindowInsets.Builder, switch status and
 * navigation bar contrast enforcement on a Window, record styleable attribute data for a
 * CoordinatorLayout and turn on TLS session tickets for a socket; callers pass every object in and
 * nothing is stored.
 */
package app.insets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import javax.net.ssl.SSLSocket;

public abstract class Api29Impl {

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void disableStatusBarContrast(Window window) {
        // Disable status bar contrast, so that the status bar scrim is transparent
        window.setStatusBarContrastEnforced(false);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void saveStyleableAttributeData(CoordinatorLayout coordinatorLayout,
                                                  Context context, int[] attrs, AttributeSet attributeSet, TypedArray array) {
        // Passes a fixed default style attribute and 0 as the default style resource; the call
        // only records attribute data for debugging tools.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, array, 2130903371, 0);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

}
