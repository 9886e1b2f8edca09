/*
 * Builds a ShadowDrawer under Robolectric and checks its default colours and paints: the ambient
 * colour and paint share one value, and the clear paint is fully transparent. The blur and shadow
 * paints are two distinct objects, and both dither and fill.
 */
package shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShadowDrawerTest {

    @Test
    public void shadowColoursAndPaints() {
        ShadowDrawer drawer = new ShadowDrawer();

        // As ARGB ints these are black with alpha 0x44 (68 of 255) and 0x14 (20 of 255).
        assertEquals(0x44000000, drawer.ambientColor);
        assertEquals(0x14000000, drawer.spotColor);
        assertEquals(0, drawer.transparentColor);
        assertEquals(0x44000000, drawer.ambientPaint.getColor());
        assertEquals(0, drawer.clearPaint.getColor());
        for (Paint paint : new Paint[]{drawer.blurPaint, drawer.shadowPaint}) {
            // DITHER_FLAG is tested as one bit, so other flags on the paint do not matter.
            assertTrue((paint.getFlags() & Paint.DITHER_FLAG) != 0);
            assertEquals(Paint.Style.FILL, paint.getStyle());
        }
        assertNotSame(drawer.blurPaint, drawer.shadowPaint);
    }
}
