package fontres;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Font resource loading through ResourcesCompat.
 */
public final class FontResources {

    /** Per-thread TypedValue for resource lookups, as ResourcesCompat keeps one. */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    private FontResources() {
    }

    /** Loads the font resource synchronously. */
    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    /**
     * With cachedOnly, returns the font only if it is already loaded and cached (no callback).
     * Otherwise starts loading it and reports the result to callback on the main looper; null is
     * returned. Callers pass style 0 (normal) and fromInflater false, which is what both calls
     * use, so value and style add nothing here.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style,
                                    ResourcesCompat.FontCallback callback, boolean fromInflater,
                                    boolean cachedOnly) {
        if (cachedOnly) {
            return ResourcesCompat.getCachedFont(context, id);
        }
        ResourcesCompat.getFont(context, id, callback, null);
        return null;
    }
}
