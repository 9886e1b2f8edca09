/*
 * Checks that small API wrappers (Api30Impl, Api29Impl, ApiHelper, ImageDecoderHelper) pass their
 * arguments to the matching platform calls, on a Robolectric activity's window. After each call
 * the test reads back the platform object's own state. A wrapper that dropped or changed an
 * argument would therefore fail.
 */
package app.insets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.graphics.Insets;
import android.view.ContentInfo;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ui.textappearance.ApiHelper;
import ui.textappearance.ImageDecoderHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformWrappersTest {

    @Test
    public void wrappersForwardToThePlatform() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        WindowInsetsController controller = window.getInsetsController();
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        Api30Impl.setLightStatusBars(controller);
        // Only the light-status-bar bit is masked, so other appearance bits the window sets do not
        // affect the check.
        assertEquals(light, controller.getSystemBarsAppearance() & light);
        Api30Impl.clearLightStatusBars(controller);
        assertEquals(0, controller.getSystemBarsAppearance() & light);
        Api29Impl.disableStatusBarContrast(window);
        assertFalse(window.isStatusBarContrastEnforced());

        Insets insets = Insets.of(1, 2, 3, 4);
        WindowInsets.Builder builder = new WindowInsets.Builder();
        // Insets of 1, 2, 3, 4 set for the status-bar type must come back unchanged from the built
        // WindowInsets.
        Api30Impl.setBuilderInsets(builder, WindowInsets.Type.statusBars(), insets);
        assertEquals(insets, builder.build().getInsets(WindowInsets.Type.statusBars()));
        // The interpolator is null; only the type mask and the 200 ms duration are checked.
        WindowInsetsAnimation animation = Api30Impl.createInsetsAnimation(WindowInsets.Type.ime(), null, 200);
        assertEquals(WindowInsets.Type.ime(), animation.getTypeMask());
        assertEquals(200, animation.getDurationMillis());

        // A plain-text clip with an empty label. The flag set afterwards must survive build().
        ContentInfo.Builder content = ApiHelper.createContentInfoBuilder(ClipData.newPlainText("", "x"), ContentInfo.SOURCE_APP);
        ApiHelper.setContentInfoFlags(content, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, content.build().getFlags());
        // A String is not an image source, so the helper is expected to fail with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> ImageDecoderHelper.checkImageSource("not a source"));
    }
}
