package ui.textappearance;

import android.graphics.Typeface;

import collapsing.FontTarget;

import font.FontCallback;

/**
 * Applies a font to its target unless cancelled. When retrieval fails, the fallback typeface is
 * applied instead.
 */
public final class CancelableFontCallback extends FontCallback {
  /**
   * Cast to FontTarget when a callback fires, so a target of any other type throws
   * ClassCastException then, not here.
   */
  public final ApplyFont textAppearance;
  public final Typeface typeface;
  /**
   * Once true, both callbacks do nothing, so a late font result can no longer change the target.
   */
  public boolean cancelled;

  public CancelableFontCallback(ApplyFont textAppearance, Typeface typeface) {
    this.typeface = typeface;
    this.textAppearance = textAppearance;
  }

  @Override
  public void onFontRetrievalFailed(int reason) {
    // On failure the typeface given at construction is applied instead.
    if (!this.cancelled) {
      FontTarget fontTarget = (FontTarget) this.textAppearance.target;
      // The target is refreshed only when applyTypeface returns true.
      if (fontTarget.applyTypeface(this.typeface)) {
        fontTarget.refresh(false);
      }
    }
  }

  @Override
  public void onFontRetrieved(Typeface typeface, boolean fontWasSynchronouslyRetrieved) {
    if (!this.cancelled) {
      FontTarget fontTarget = (FontTarget) this.textAppearance.target;
      if (fontTarget.applyTypeface(typeface)) {
        fontTarget.refresh(false);
      }
    }
  }

  /** Holds the font-applying target (a {@link FontTarget}) that the callbacks update. */
  public static final class ApplyFont {
    public final Object target;

    public ApplyFont(Object target) {
      this.target = target;
    }
  }
}
