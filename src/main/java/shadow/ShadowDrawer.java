/*
 * Holds the paints, path and gradient colour and stop arrays used to draw a shadow. The
 * constructor builds the paints from the instance colour fields.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowDrawer {

    /**
     * Static, so all instances share these arrays; the colours start zero-filled, and each index
     * pairs with the same index in the matching stops array.
     */
    public static final int[] ambientColors = new int[3];
    public static final float[] ambientStops = new float[]{0f, .5f, 1f};
    public static final int[] spotColors = new int[4];
    /**
     * The first two stops are both zero, so the first two spot colours meet at the start of the
     * gradient.
     */
    public static final float[] spotStops = new float[] {0f, 0f, .5f, 1f};

    /**
     * Black with its alpha set to 68 of 255. The constructor reads it once, so a later change does
     * not reach ambientPaint.
     */
    public int ambientColor = ColorUtils.setAlphaComponent(-0x1000000, 68);
    public int spotColor = ColorUtils.setAlphaComponent(-0x1000000, 20);
    public int transparentColor = ColorUtils.setAlphaComponent(-0x1000000, 0);
    public final Paint shadowPaint;
    public final Paint clearPaint;
    public final Paint ambientPaint;
    public final Paint blurPaint;
    public final Path shadowPath = new Path();

    public ShadowDrawer() {
        ambientPaint = new Paint();
        ambientPaint.setColor(ambientColor);
        clearPaint = new Paint();
        clearPaint.setColor(0);
        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy is taken after blurPaint gets its dither flag and fill style, so shadowPaint
        // starts with both.
        shadowPaint = new Paint(blurPaint);
    }
    
}
