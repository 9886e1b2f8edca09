package styleable;

import com.google.android.material.R;

/**
 * Attribute arrays for obtainStyledAttributes. An attribute is read by its index in the array.
 */
public final class Styleables {

    /**
     * A text appearance style: 0 textSize, 1 typeface, 2 textStyle, 3 textColor, 4 textColorHint,
     * 5 textColorLink, 6 shadowColor, 7 shadowDx, 8 shadowDy, 9 shadowRadius, 10 android:fontFamily,
     * 11 textFontWeight, 12 fontFamily, 13 fontVariationSettings, 14 textAllCaps, 15 textLocale.
     */
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};

    /** Material's text appearance extras: 0 android:letterSpacing, 1 android:lineHeight, 2 lineHeight. */
    public static final int[] MATERIAL_TEXT_APPEARANCE = R.styleable.MaterialTextAppearance;

    private Styleables() {
    }
}
