package collapsing;

import android.graphics.Typeface;

/**
 * A view helper that draws text in a typeface and is told when a font arrives.
 */
public interface FontTarget {

    /** Returns true when the typeface differs from the current one and was taken. */
    boolean applyTypeface(Typeface typeface);

    /** Recomputes the text layout; true forces it even when nothing looks changed. */
    void refresh(boolean force);
}
