/*
 * Checks TextAppearance on two styles. In the first, the size, colour, letter spacing and italic
 * style reach a TextPaint at once, while the resource font is loaded later on the main looper and
 * then replaces the paint's interim typeface. In the second, which has no font family, the
 * typeface index and the bold style give a styled monospace family.
 */
package ui.textappearance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.util.TypedValue;

import com.lanvirex.fy.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import font.FontCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextAppearanceTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void styleAppliesToPaintAndResourceFontArrivesAsync() {
        TextAppearance appearance = new TextAppearance(context, R.style.FontSampleText);
        TextPaint paint = new TextPaint();
        // Records the typeface and the synchronous flag of a success, or the reason of a failure.
        List<Object> calls = new ArrayList<>();

        appearance.applyToPaint(context, paint, new FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean synchronous) {
                calls.addAll(Arrays.asList(typeface, synchronous));
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                calls.add(reason);
            }
        });

        // 18sp converted to pixels with this display's metrics, the size the style gives.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
        assertEquals(size, paint.getTextSize(), 0.01f);
        assertEquals(0xFF3366CC, paint.getColor());
        assertEquals(0.05f, paint.getLetterSpacing(), 1e-6f);
        assertEquals(Typeface.ITALIC, paint.getTypeface().getStyle());
        // No callback yet: the font is delivered only when the main looper runs.
        assertTrue(calls.isEmpty());
        // The paint's interim typeface, kept to compare with the loaded one.
        Typeface fallback = paint.getTypeface();

        shadowOf(Looper.getMainLooper()).idle();

        // The loaded font arrives once, stored in appearance.font, with synchronous false.
        assertEquals(Arrays.asList(appearance.font, false), calls);
        assertNotSame(fallback, appearance.font);
        // The paint now carries the loaded font, which keeps the italic style.
        assertSame(appearance.font, paint.getTypeface());
        assertEquals(Typeface.ITALIC, appearance.font.getStyle());
    }

    @Test
    public void withoutFontFamilyTheTypefaceIndexGivesTheStyledFamily() {
        TextAppearance appearance = new TextAppearance(context, R.style.MonospaceBoldText);

        // getFont builds the family from the typeface index with Typeface.create, so it equals the
        // bold monospace typeface.
        assertEquals(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD), appearance.getFont(context));
    }
}
