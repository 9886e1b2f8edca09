package Y;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat's permission check under the name the home screen's click handler calls.
 */
public final class e_2 {
    private e_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
