/*
 * Robolectric tests of the home screen's photo panel and of the list row built from a photo
 * result. The first test opens the panel with the toolbar camera button and closes it both by the
 * overlay and by its cancel row. It then checks that the camera option shows a permission dialog
 * until CAMERA is granted, and that both options start the photo screen with a forCamera extra.
 * The second test feeds a result intent back to the main activity and checks the new image row's
 * numbered lines. settle runs the main looper one second ahead so panel animations end.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvirex.fy.main.FyMainActivity;
import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ui.binding.ListScreenBinding;
import app.ui.binding.TextRowBinding;
import app.ui.PermissionDialog;
import testsupport.AppScreens;

/** The photo panel on the home screen and the image row made from a photo result. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPanelTest {
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void cameraButtonOpensThePanelAndItsOptionsOpenThePhotoScreen() {
        FyMainActivity main = AppScreens.main();
        HomeFragment home = AppScreens.home(main);
        ListScreenBinding binding = (ListScreenBinding) home.getBinding();
        binding.toolbar.cameraBtn.performClick();
        settle();
        // Both the overlay root and the panel must be visible; closing sets them INVISIBLE, not
        // GONE.
        assertEquals(View.VISIBLE, binding.header.root.getVisibility());
        assertEquals(View.VISIBLE, binding.header.panel.getVisibility());

        // the overlay closes it
        binding.header.root.performClick();
        settle();
        assertEquals(View.INVISIBLE, binding.header.panel.getVisibility());
        assertEquals(View.INVISIBLE, binding.header.root.getVisibility());

        // and so does its cancel row
        binding.toolbar.cameraBtn.performClick();
        settle();
        binding.header.getPanelContainer().performClick();
        settle();
        assertEquals(View.INVISIBLE, binding.header.panel.getVisibility());

        // the camera option asks for CAMERA first and starts nothing
        binding.toolbar.cameraBtn.performClick();
        settle();
        binding.header.cameraOption.performClick();
        // Without the permission a PermissionDialog is the latest dialog and is showing, and no
        // activity has been started.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        ShadowActivity shadow = shadowOf(main);
        assertNull(shadow.getNextStartedActivityForResult());

        // granted: the camera option opens the photo screen for the camera, the photo option for a picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        binding.header.cameraOption.performClick();
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(JaldeLixActivity.class.getName(), camera.getComponent().getClassName());
        // The defaults given to getBooleanExtra are the opposite of the expected values, so a
        // missing extra would fail both checks.
        assertTrue(camera.getBooleanExtra("forCamera", false));
        settle();
        // Starting the photo screen also closes the panel.
        assertEquals(View.INVISIBLE, binding.header.panel.getVisibility());

        binding.toolbar.cameraBtn.performClick();
        settle();
        binding.header.photoOption.performClick();
        Intent photo = shadow.getNextStartedActivityForResult().intent;
        assertEquals(JaldeLixActivity.class.getName(), photo.getComponent().getClassName());
        assertFalse(photo.getBooleanExtra("forCamera", true));
    }

    @Test
    public void photoResultBecomesAnImageRowWithItsPairs() {
        FyMainActivity main = AppScreens.main();
        HomeFragment home = AppScreens.home(main);
        ListScreenBinding binding = (ListScreenBinding) home.getBinding();
        binding.toolbar.cameraBtn.performClick();
        settle();
        binding.header.photoOption.performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // Row count before the result; the new row is expected at index before.
        int before = home.historyAdapter.items.size();

        // The extras the photo screen hands back: transResult holds a JSON array of original and
        // result pairs, and transUri holds the image's address.
        Intent result = new Intent()
                .putExtra("transResult", "[{\"orginal\":\"你好\",\"result\":\"hello\"},{\"orginal\":\"世界\",\"result\":\"world\"}]")
                .putExtra("transUri", "file:///nonexistent/photo.jpg");
        // Delivers the intent as the answer to the request, as the activity's result callback
        // would receive it.
        shadow.receiveResult(request, Activity.RESULT_OK, result);
        settle();

        assertEquals(before + 1, home.historyAdapter.items.size());
        // Type 33 marks an image row, the same as the saved image row in the history tests.
        assertEquals(33, home.historyAdapter.getItemViewType(before));
        RecyclerView list = binding.recyclerView;
        // A fixed 1080 by 1920 measure and layout creates the row's view holder, so its binding
        // can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(before);
        TextRowBinding rowBinding = (TextRowBinding) ((app.garrevio.ImageViewHolder) row).binding;
        // Each pair gives one line "index.text", numbered from 0 and ending in a newline:
        // originals in the title, results in the subtitle.
        assertEquals("0.你好\n1.世界\n", rowBinding.title.getText().toString());
        assertEquals("0.hello\n1.world\n", rowBinding.subtitle.getText().toString());
    }
}
