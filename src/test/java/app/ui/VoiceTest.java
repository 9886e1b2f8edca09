/*
 * Checks the voice mode of the home toolbar: the mode icon switches between the text input and a
 * hold-to-talk button, and asks for RECORD_AUDIO through the app's dialog when it is missing. The
 * tests feed the recognised phrase through a system property that tearDown clears. A held button
 * is simulated by a down and an up touch event, with the looper run after each. A recognised
 * phrase is expected to go through the same translation path as typed text.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lanvirex.fy.main.FyMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.PermissionDialog;
import editor.EditorToolbarBinding;
import standin.TranslateServer;
import testsupport.AppScreens;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    @After
    public void tearDown() {
        TranslateServer.stop();
        // Cleared so a phrase set in one test cannot reach the error test, which needs none.
        System.clearProperty("baidu.asr.text");
    }

    @Test
    public void withoutRecordAudioTheToggleAsksForItThroughTheDialog() {
        FyMainActivity activity = AppScreens.main();
        EditorToolbarBinding toolbar = AppScreens.home(activity).getBinding().toolbar;

        // Without the permission the toggle opens the dialog and stays in text mode.
        toolbar.modeIcon.performClick();
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("录音权限申请", dialog.binding.titleText.getText().toString());
        assertEquals(View.GONE, toolbar.voiceBtn.getVisibility());

        // Confirming closes the dialog and asks the activity for RECORD_AUDIO alone.
        dialog.binding.confirmText.performClick();
        assertFalse(dialog.isShowing());
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void heldVoiceButtonFillsTheInputWithWhatWasHeardAndTranslatesIt() throws Exception {
        TranslateServer.start(0);
        // Set before the screen is built and the button is held.
        System.setProperty("baidu.asr.text", "hello world");
        HomeFragment home = grantedVoiceMode();
        EditorToolbarBinding toolbar = home.getBinding().toolbar;
        int rows = home.historyAdapter.items.size();

        hold(toolbar.voiceBtn);
        AppScreens.await(() -> home.historyAdapter.items.size() == rows + 1);
        assertEquals("hello world", home.historyAdapter.items.get(rows).message.fromText);
        assertEquals("你好世界", home.historyAdapter.items.get(rows).message.toText);

        // Toggling back restores the input and swaps the icon's drawable away from the one
        // grantedVoiceMode checks.
        toolbar.modeIcon.performClick();
        assertEquals(View.GONE, toolbar.voiceBtn.getVisibility());
        assertEquals(View.VISIBLE, toolbar.inputEdt.getVisibility());
        assertEquals(2131165350, shadowOf(toolbar.modeIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRecognitionErrorShowsTheSnackbar() {
        // No phrase is set here, so recognition is expected to fail with the snackbar text and the
        // input to stay empty.
        EditorToolbarBinding toolbar = grantedVoiceMode().getBinding().toolbar;

        hold(toolbar.voiceBtn);
        AppScreens.idle();
        assertNotNull(TranslateTextTest.find(toolbar.root.getRootView(), "识别失败：No recognition result match."));
        assertEquals("", toolbar.inputEdt.getText().toString());
    }

    private static HomeFragment grantedVoiceMode() {
        // Granted before main() builds the activity, so the toggle goes straight to voice mode
        // with no dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeFragment home = AppScreens.home();
        EditorToolbarBinding toolbar = home.getBinding().toolbar;
        toolbar.modeIcon.performClick();
        assertEquals(View.VISIBLE, toolbar.voiceBtn.getVisibility());
        assertEquals(View.GONE, toolbar.inputEdt.getVisibility());
        assertEquals(2131165332, shadowOf(toolbar.modeIcon.getDrawable()).getCreatedFromResId());
        return home;
    }

    private static void hold(View button) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time and the up comes 500 ms later; the looper runs in
        // between so the press is handled before the release.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        AppScreens.idle();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_UP, 0, 0, 0));
        AppScreens.idle();
    }
}
