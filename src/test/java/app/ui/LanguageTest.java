/*
 * Drives the home screen's language bar: opening the from and to lists, picking an entry, and the
 * swap button. It then checks the labels, which adapter the shared list shows, and the view
 * model's language values. Each action is followed by settle, which runs the main looper 500 ms
 * ahead so the panel animations finish before anything is read.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvirex.fy.main.feature.home.presentation.entity.LanguageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.ui.binding.ListScreenBinding;
import testsupport.AppScreens;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Opens a list with button, checks it is visible, and taps the row at position. It then checks
     * that the list is hidden again and that no panel animation is still marked as running.
     */
    private static void pick(HomeFragment home, View button, int position) {
        RecyclerView rv = home.getBinding().appBar.rv;
        button.performClick();
        settle();
        assertEquals(View.VISIBLE, rv.getVisibility());
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
        assertEquals(View.INVISIBLE, rv.getVisibility());
        assertFalse(home.isPanelAnimating);
    }

    @Test
    public void pickingFromTheListsSetsLabelsAndViewModel() {
        HomeFragment home = AppScreens.home();
        ListScreenBinding binding = home.getBinding();
        // Position 3 of the from list is English: label 英文 and tag en.
        pick(home, binding.appBar.appBar.fromContainer, 3);
        // One RecyclerView serves both lists; the adapter it holds shows which list was last open.
        assertSame(home.getFromLangAdapter(), binding.appBar.rv.getAdapter());
        assertEquals("英文", binding.appBar.appBar.fromText.getText().toString());
        assertEquals("en", ((LanguageEntity) home.getViewModel().fromLanguage.getValue()).getTag());
        // The toolbar is visible again after the list closes.
        assertEquals(View.VISIBLE, binding.toolbar.root.getVisibility());

        // Position 2 of the to list is Japanese: label 日文 and tag ja.
        pick(home, binding.appBar.appBar.toContainer, 2);
        assertSame(home.getToLangAdapter(), binding.appBar.rv.getAdapter());
        assertEquals("日文", binding.appBar.appBar.toText.getText().toString());
        assertEquals("ja", ((LanguageEntity) home.getViewModel().toLanguage.getValue()).getTag());
    }

    @Test
    public void swapExchangesBothLanguagesAfterItsAnimation() {
        HomeFragment home = AppScreens.home();
        ListScreenBinding binding = home.getBinding();
        // Start state: from is auto-detect and to is Chinese. After the swap and settle they trade
        // places, and the to language's tag becomes auto.
        assertEquals("自动检测", binding.appBar.appBar.fromText.getText().toString());
        assertEquals("中文", binding.appBar.appBar.toText.getText().toString());
        binding.appBar.appBar.swapBtn.performClick();
        settle();
        assertEquals("中文", binding.appBar.appBar.fromText.getText().toString());
        assertEquals("自动检测", binding.appBar.appBar.toText.getText().toString());
        assertEquals("auto", ((LanguageEntity) home.getViewModel().toLanguage.getValue()).getTag());
        assertFalse(home.isPanelAnimating);
    }
}
