/*
 * Static wrappers around the window-inset rounded-corner and ContentInfo APIs, which exist only
 * from API 31, so callers must check the SDK level first. getRoundedCorner returns null when the
 * display has no rounded corner at that position.
 */
package ui.textappearance;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class ApiHelper {

  public static RoundedCorner getTopLeftRoundedCorner(WindowInsets rootWindowInsets) {
    return rootWindowInsets.getRoundedCorner(/* position= */ RoundedCorner.POSITION_TOP_LEFT);
  }

  public static RoundedCorner getTopRightRoundedCorner(WindowInsets rootWindowInsets) {
    return rootWindowInsets.getRoundedCorner(/* position= */ RoundedCorner.POSITION_TOP_RIGHT);
  }

  public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
    return new ContentInfo.Builder(clip, source);
  }

  public static void setContentInfoFlags(ContentInfo.Builder builder, int flags) {
    builder.setFlags(flags);
  }

  public static void setContentInfoLinkUri(ContentInfo.Builder builder, Uri linkUri) {
    builder.setLinkUri(linkUri);
  }

  public static void setContentInfoExtras(ContentInfo.Builder builder, Bundle extras) {
    builder.setExtras(extras);
  }
}
