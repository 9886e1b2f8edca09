/*
 * Runs the photo translation activity in the zh-rCN locale against the local server, which is
 * started before and stopped after each test. In pick mode the activity starts a picker for a
 * result; the test answers it with a PNG drawn by the JDK. The rotate button then starts
 * recognition and translation, which fill the footer with rows. The subtitle saves the picture and
 * returns its URI and the JSON pairs to the caller, and the same pair is checked in the database.
 * Camera mode swaps the crop view for the editor toolbar.
 */
package com.lanvirex.fy.main.feature.poto.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanvirex.fy.main.R;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import databinding.PicTransBinding;
import standin.TranslateServer;
import testsupport.AppScreens;

/** The photo screen: pick, crop, OCR + translation, save; and the camera path. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PhotoScreenTest {
    @Before
    public void startServer() throws Exception {
        TranslateServer.start(0);
    }

    @After
    public void stopServer() {
        TranslateServer.stop();
    }

    /**
     * forCamera picks the picker path or the camera path; idle runs the work posted while the
     * activity was set up.
     */
    private static JaldeLixActivity open(boolean forCamera) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JaldeLixActivity.class)
                .putExtra("forCamera", forCamera);
        JaldeLixActivity activity = Robolectric.buildActivity(JaldeLixActivity.class, intent).setup().get();
        AppScreens.idle();
        return activity;
    }

    /**
     * A picture with printed text, as a PNG file. Drawn with the JDK (Robolectric's default
     * graphics keep a bitmap's pixels but draw no text), read by the app as any picked picture.
     */
    private static Uri textPicture(String text) throws Exception {
        // A 900 by 240 white canvas with black bold 80 pt text whose baseline is at y 150; the
        // same cache file name is used each time, so a second picture overwrites the first.
        BufferedImage image = new BufferedImage(900, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 900, 240);
        g.setColor(Color.BLACK);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 80));
        g.drawString(text, 40, 150);
        g.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "text.png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    @Test
    public void pickedPictureIsRecognisedTranslatedAndSaved() throws Exception {
        JaldeLixActivity activity = open(false);
        PicTransBinding binding = (PicTransBinding) activity.getBinding();
        ShadowActivity shadow = shadowOf(activity);
        // The picker was started for a result at launch; receiveResult hands it the picture's URI
        // as if the user had chosen it.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(textPicture("HELLO WORLD")));
        // The bitmap arrives later, so the looper is pumped until the crop view has one.
        AppScreens.await(() -> binding.cropImageView.getImageBitmap() != null);

        binding.rotateButton.performClick();
        AppScreens.await(() -> binding.footer.resultContainer.getChildCount() > 0);
        assertEquals(View.VISIBLE, binding.footer.root.getVisibility());
        View row = binding.footer.resultContainer.getChildAt(0);
        // Each row shows the original text with a trailing colon next to its translation.
        assertEquals("HELLO WORLD:", ((TextView) row.findViewById(R.id.original_text)).getText().toString());
        assertEquals("你好世界", ((TextView) row.findViewById(R.id.result_text)).getText().toString());

        // a second picture: the footer shows only its rows, the ones that are saved
        binding.cancelButton.performClick();
        // Cancel is expected to start a new picker for a result.
        picker = shadow.getNextStartedActivityForResult().intent;
        // The wait below compares bitmaps by identity, so it ends when the second picture replaces
        // this one.
        Object first = binding.cropImageView.getImageBitmap();
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(textPicture("GOOD FRIEND")));
        AppScreens.await(() -> binding.cropImageView.getImageBitmap() != first);
        binding.rotateButton.performClick();
        // Waits until the activity's imagePath field holds the second picture's text.
        AppScreens.await(() -> activity.imagePath.contains("GOOD FRIEND"));
        // One row only: the first picture's rows are no longer in the footer.
        assertEquals(1, binding.footer.resultContainer.getChildCount());
        row = binding.footer.resultContainer.getChildAt(0);
        assertEquals("GOOD FRIEND:", ((TextView) row.findViewById(R.id.original_text)).getText().toString());

        binding.footer.icon.performClick();
        // The footer's icon hides the footer.
        assertEquals(View.GONE, binding.footer.root.getVisibility());

        binding.footer.subtitle.performClick();
        // Finishing is not immediate after the subtitle click, so the looper is pumped until it
        // happens.
        AppScreens.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        JSONArray pairs = new JSONArray(result.getStringExtra("transResult"));
        assertEquals(1, pairs.length());
        assertEquals("GOOD FRIEND", pairs.getJSONObject(0).getString("orginal"));
        assertEquals("好朋友", pairs.getJSONObject(0).getString("result"));
        // transUri must be a file URI to a non-empty file, and the database row must hold that URI
        // and the same JSON string.
        Uri saved = Uri.parse(result.getStringExtra("transUri"));
        assertEquals("file", saved.getScheme());
        assertTrue(new File(saved.getPath()).length() > 0);
        assertEquals(Arrays.asList(Arrays.asList(saved.toString(), result.getStringExtra("transResult"))),
                AppScreens.query("SELECT from_img, img_result FROM conversation_history"));
    }

    @Test
    public void withoutPictureOrResultOnlyToasts() {
        JaldeLixActivity activity = open(false);
        PicTransBinding binding = (PicTransBinding) activity.getBinding();
        binding.rotateButton.performClick();
        // With no picture, rotate only toasts; with no result, subtitle only toasts and the
        // activity stays open.
        assertEquals("无图片", ShadowToast.getTextOfLatestToast());
        binding.footer.subtitle.performClick();
        assertEquals("无翻译结果", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void languageListsSlideOpenAndSetTheLanguages() {
        JaldeLixActivity activity = open(false);
        PicTransBinding binding = (PicTransBinding) activity.getBinding();
        // In the zh-rCN locale the target language starts as Chinese.
        assertEquals("中文", binding.appBar.appBar.toText.getText().toString());

        binding.appBar.appBar.toContainer.performClick();
        // settle runs a second of looper time so the slide has ended before visibility is checked.
        settle();
        assertEquals(View.VISIBLE, binding.appBar.rv.getVisibility());
        assertEquals(View.GONE, binding.actionLayout.getVisibility());
        // Position 3 is expected to be English; position 1 in the source list is expected to be
        // Chinese with code zh-CHS.
        binding.appBar.rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        assertEquals("en", activity.toLanguage.code);
        assertEquals(activity.toLanguage.displayName, binding.appBar.appBar.toText.getText().toString());
        // A closed list is left INVISIBLE rather than GONE, and the action layout comes back.
        assertEquals(View.INVISIBLE, binding.appBar.rv.getVisibility());
        assertEquals(View.VISIBLE, binding.actionLayout.getVisibility());

        binding.appBar.appBar.fromContainer.performClick();
        settle();
        binding.appBar.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals("zh-CHS", activity.fromLanguage.code);
        assertEquals("中文", binding.appBar.appBar.fromText.getText().toString());
        // After both lists have closed the animation flag must be clear.
        assertFalse(activity.isLanguageListAnimating);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Robolectric's host has no camera: CameraX starts with none, binding the use cases fails, and
     * the shutter's capture ends in the capture error toast.
     */
    @Test
    public void cameraPathShowsThePreviewAndReachesCameraX() {
        JaldeLixActivity activity = open(true);
        PicTransBinding binding = (PicTransBinding) activity.getBinding();
        // Camera mode starts no picker.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(View.VISIBLE, binding.editorToolbar.getRoot().getVisibility());
        assertEquals(View.GONE, binding.cropImageView.getVisibility());
        assertEquals(View.GONE, binding.actionLayout.getVisibility());
        // CameraX's provider arrives on the main looper and the capture use case is kept
        AppScreens.await(() -> activity.cropController != null);

        // In camera mode the toolbar's pick button triggers the capture.
        binding.editorToolbar.pickBtn.performClick();
        AppScreens.await(() -> "拍照失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
