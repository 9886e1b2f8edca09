package ui.textappearance;

import fontres.FontResources;
import fontres.ResourceFontCallback;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import styleable.Styleables;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TypefaceUtils;

import font.FontCallback;

/**
 * Represents a text appearance.
 */
public final class TextAppearance {

  public final ColorStateList shadowColor;
  public final float shadowDx;
  public final float shadowDy;
  public final float shadowRadius;
  public final ColorStateList textColor;
  public float textSize;
  public final int textStyle;
  public final int fontFamilyIndex;
  public final int fontId;
  public final String fontFamily;

  public final boolean hasLetterSpacing;
  public final float letterSpacing;

  public Typeface font;
  public boolean fontLoaded = false;

  /**
   * Construct a text appearance from the given style resource ID.
   */
  public TextAppearance(Context context, int textAppearanceResId) {
    // Attribute indexes below are positions in Styleables.TEXT_APPEARANCE and must follow that
    // array's order.
    TypedArray ta =
        context.obtainStyledAttributes(textAppearanceResId, Styleables.TEXT_APPEARANCE);
    // The default of 0 is used when the style sets no text size.
    this.textSize = ta.getDimension(0, 0f);

    this.textColor =
        MaterialResources.getColorStateList(
            context, ta, 3);
    MaterialResources.getColorStateList(
        context, ta, 4);
    MaterialResources.getColorStateList(
        context, ta, 5);

    this.textStyle = ta.getInt(2, Typeface.NORMAL);

    // If unset, this defaults to 1, which updateTypeface maps to sans-serif.
    this.fontFamilyIndex = ta.getInt(1, 1);
    // Index 12 takes precedence over index 10 for both the font resource and the family name. An
    // id of 0 means there is no font resource.
    this.fontId =
        ta.getResourceId(
            ta.hasValue(12)
                ? 12
                : 10,
            0);
    this.fontFamily =
        ta.getString(
            ta.hasValue(12)
                ? 12
                : 10);

    ta.getBoolean(14, false);

    this.shadowColor =
        MaterialResources.getColorStateList(context, ta, 6);
    this.shadowDx = ta.getFloat(7, 0f);
    this.shadowDy = ta.getFloat(8, 0f);
    this.shadowRadius = ta.getFloat(9, 0f);

    // Recycled before the second lookup, so ta can be reused for the letter-spacing array.
    ta.recycle();

    ta = context.obtainStyledAttributes(textAppearanceResId, Styleables.MATERIAL_TEXT_APPEARANCE);
    // Letter spacing is applied to the paint only when the style sets it.
    this.hasLetterSpacing = ta.hasValue(0);
    this.letterSpacing = ta.getFloat(0, 0);
    ta.recycle();
  }

  /**
   * If no font is set yet, resolves one from the font family name or, failing that, from the
   * typeface index.
   */
  public void updateTypeface() {
    // Returns at once if any font is already set, including one loaded from a resource.
    if (font == null) {
      if (fontFamily != null) {
        font = Typeface.create(fontFamily, textStyle);
        // A named family that resolves returns directly, because textStyle was already applied by
        // create.
        if (font != null) {
          return;
        }
      }

      switch (fontFamilyIndex) {
        case 1:
          font = Typeface.SANS_SERIF;
          break;
        case 2:
          font = Typeface.SERIF;
          break;
        case 3:
          font = Typeface.MONOSPACE;
          break;
        default:
          font = Typeface.DEFAULT;
      }

      // textStyle is applied to the fallback family. For example, index 3 with BOLD gives bold
      // monospace.
      font = Typeface.create(font, textStyle);
    }
  }

  /**
   * Get the font and returns it if it has been synchronously retrieved. If not, update the typeface
   * using a look up table and return that for now.
   */
  public Typeface getFont(Context context) {
    // After the first call the same font is returned, even when the resource failed and the lookup
    // fallback was used.
    if (fontLoaded) {
      return font;
    }

    // A restricted context skips the resource and goes straight to the lookup fallback.
    if (!context.isRestricted()) {
      try {
        font = FontResources.getFont(context, fontId);

        if (font != null) {
          font = Typeface.create(font, textStyle);
        }
      } catch (UnsupportedOperationException | Resources.NotFoundException e) {
        // Ignored; the lookup table below provides the font.
      } catch (Exception e) {
        Log.d("TextAppearance", "Error loading font " + fontFamily, e);
      }
    }

    // This does nothing when the resource produced a font, because updateTypeface only fills a
    // null font.
    updateTypeface();

    fontLoaded = true;

    return font;
  }

  /**
   * Resolves the font and passes it to the callback, loading the font resource asynchronously when
   * it is not available right away.
   */
  public void fetchFontAsync(Context context, FontCallback callback) {
    // The order is resource font first, then the lookup fallback. Both fill font before the
    // callback runs.
    if (hasFontResource(context)) {
      getFont(context);
    } else {
      updateTypeface();
    }

    // With no font resource, the font resolved above is final, so the callback is answered
    // synchronously.
    if (fontId == 0) {
      // Without a font resource there is nothing left to load.
      fontLoaded = true;
    }

    if (fontLoaded) {
      callback.onFontRetrieved(font, true);
      return;
    }

    try {
      ResourceFontCallback fontCallback = new TextAppearanceFontCallback(TextAppearance.this, callback);
      // Unused read of the shared cache.
      ThreadLocal typedValueCache = FontResources.typedValueCache;
      if (context.isRestricted()) {
        // A restricted context reports failure reason -4 through the wrapping callback instead of
        // loading.
        fontCallback.postFailure(-4);
      } else {
        FontResources.loadFont(
            context,
            fontId,
            new TypedValue(),
            0,
            fontCallback,
            false,
            false);
      }
    } catch (Resources.NotFoundException e) {
      // Both error paths mark the font as loaded, so no later call retries the resource.
      fontLoaded = true;
      callback.onFontRetrievalFailed(1);
    } catch (Exception e) {
      Log.d("TextAppearance", "Error loading font " + fontFamily, e);
      fontLoaded = true;
      callback.onFontRetrievalFailed(
          -3);
    }
  }

  /**
   * Returns true if the font resource resolves to a typeface right away.
   */
  public boolean hasFontResource(Context context) {
    // This is false when fontId is 0, the context is restricted, or loadFont gives no typeface.
    // The load passes no callback.
    Typeface font = null;
    if (fontId != 0) {
      // Unused read of the shared cache.
      ThreadLocal typedValueCache = FontResources.typedValueCache;
      if (!context.isRestricted()) {
        font =
            FontResources.loadFont(
                context,
                fontId,
                new TypedValue(),
                0,
                null,
                false,
                true);
      }
    }
    return font != null;
  }

  /**
   * Applies the new appearance to a text paint synchronously. If the font is a font resource, it
   * will load the font synchronously. If it isn't cached, it will retrieve it asynchronously and
   * then reapply the font.
   */
  public void applyToPaint(
      Context context,
      TextPaint tp,
      FontCallback callback) {
    applyFontToPaint(context, tp, callback);

    // Colors are resolved for the paint's drawableState. Defaults are black text and a transparent
    // shadow.
    int color =
        textColor != null
            ? textColor.getColorForState(tp.drawableState, textColor.getDefaultColor())
            : Color.BLACK;

    tp.setColor(color);

    int shadowColor =
        this.shadowColor != null
            ? this.shadowColor.getColorForState(
            tp.drawableState, this.shadowColor.getDefaultColor())
            : Color.TRANSPARENT;
    tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
  }

  /** Applies the font to the paint, fetching it asynchronously if it is not available yet. */
  public void applyFontToPaint(
      Context context, TextPaint tp, FontCallback callback) {
    if (hasFontResource(context)) {
      Typeface typeface = getFont(context);
      applyTypefaceToPaint(context, tp, typeface);
    } else {
      // The paint gets the fallback typeface at once. When the resource font arrives later,
      // PaintFontCallback replaces it.
      updateTypeface();
      applyTypefaceToPaint(context, tp, font);
      fetchFontAsync(context, new PaintFontCallback(TextAppearance.this, context, tp, callback));
    }
  }

  public void applyTypefaceToPaint(
      Context context, TextPaint tp, Typeface typeface) {
    // A non-null result replaces the typeface. Otherwise the given typeface is used unchanged.
    Typeface boldOrNull = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), typeface);
    if (boldOrNull != null) {
      typeface = boldOrNull;
    }
    tp.setTypeface(typeface);

    // Only styles the typeface lacks are faked. For example, textStyle BOLD_ITALIC (3) with a bold
    // typeface (1) gives 2, so the text is skewed but not fake-bolded.
    int fakeStyle = textStyle & ~typeface.getStyle();
    tp.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
    tp.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
    tp.setTextSize(textSize);

    if (hasLetterSpacing) {
      tp.setLetterSpacing(letterSpacing);
    }
  }
}
