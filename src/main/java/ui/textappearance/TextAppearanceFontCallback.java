/*
 * Receives the result of the asynchronous load started in TextAppearance.fetchFontAsync and stores
 * it on that appearance before passing it on.
 */
package ui.textappearance;

import android.graphics.Typeface;

import fontres.ResourceFontCallback;

import font.FontCallback;

public final class TextAppearanceFontCallback
  extends ResourceFontCallback
{
  public final TextAppearance textAppearance;
  public final FontCallback callback;
  
  public TextAppearanceFontCallback(TextAppearance textAppearance, FontCallback callback)
  {
    this.textAppearance = textAppearance;
    this.callback = callback;
  }
  
  @Override
  public void onFontRetrievalFailed(int reason)
  {
    // fontLoaded is set even on failure, so later getFont calls return the lookup-table font
    // instead of retrying the resource.
    this.textAppearance.fontLoaded = true;
    this.callback.onFontRetrievalFailed(reason);
  }
  
  @Override
  public void onFontRetrieved(Typeface typeface)
  {
    // The font is re-created with the appearance's style, and false tells the callback that it
    // arrived asynchronously.
    this.textAppearance.font = Typeface.create(typeface, this.textAppearance.textStyle);
    this.textAppearance.fontLoaded = true;
    this.callback.onFontRetrieved(this.textAppearance.font, false);
  }
}
