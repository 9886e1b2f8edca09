package common;

import android.view.View;

/**
 * View helpers the app calls under this name.
 */
public final class Helpers {
    private Helpers() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
