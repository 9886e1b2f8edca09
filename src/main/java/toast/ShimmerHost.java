package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the photo screen. Main thread only.
 */
public final class ShimmerHost {
    private ShimmerHost() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
