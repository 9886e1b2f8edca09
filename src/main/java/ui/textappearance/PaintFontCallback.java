/*
 * TextAppearance.applyFontToPaint builds this callback when the font resource is not ready, after
 * the fallback typeface is already on the paint, and passes it to fetchFontAsync.
 */
package ui.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import font.FontCallback;

/**
 * Font callback helper that applies a retrieved font to the paint and then forwards the result.
 */
public final class PaintFontCallback extends FontCallback {
  public final TextAppearance textAppearance;
  public final Context context;
  public final TextPaint paint;
  public final FontCallback callback;

  public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint paint, FontCallback callback) {
    this.textAppearance = textAppearance;
    this.context = context;
    this.paint = paint;
    this.callback = callback;
  }

  @Override
  public void onFontRetrievalFailed(int reason) {
    // On failure the paint keeps the fallback typeface that applyFontToPaint set.
    callback.onFontRetrievalFailed(reason);
  }

  @Override
  public void onFontRetrieved(Typeface typeface, boolean fontWasSynchronouslyRetrieved) {
    // Applying first means the wrapped callback sees the paint already using the new typeface and
    // size.
    textAppearance.applyTypefaceToPaint(context, paint, typeface);

    callback.onFontRetrieved(typeface, fontWasSynchronouslyRetrieved);
  }
}
