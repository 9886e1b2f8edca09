package font;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * Receives the font of a text appearance: Material's text-appearance font callback.
 */
public abstract class FontCallback extends TextAppearanceFontCallback {
}
