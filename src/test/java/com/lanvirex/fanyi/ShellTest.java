/*
 * Covers the splash activity's consent flow and the main activity's window and back handling,
 * starting each from a fresh state through AppScreens with consent saved or cleared in the
 * preferences. With no consent the splash shows the consent view; agree saves the flag and, once
 * the welcome delay has run on the paused main looper, starts the main activity. Decline finishes
 * without starting anything. Views and strings are looked up by raw resource ids.
 */
package com.lanvirex.fanyi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.lanvirex.fanyi.splash.SplashActivity;
import com.lanvirex.fy.main.FyMainActivity;
import com.lanvirex.fy.main.web.ZBrowserActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.HomeFragment;
import testsupport.AppScreens;
import util.PrefsHelper;

/** Consent on first start, later starts, links of the consent page, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * The consent view's container: one child on a first start, none once consent is saved.
     */
    private static final int CONTAINER = 2131230864;

    private static boolean agreed() {
        // Reads the key AppScreens.consent writes; a missing key counts as not agreed.
        return PrefsHelper.get(RuntimeEnvironment.getApplication()).getBoolean("privacy_agree", false);
    }

    /** Runs the welcome delay; returns the activity the splash screen then started. */
    private static Intent afterWelcome(SplashActivity splash) {
        // Advances the paused looper by exactly the delay so the delayed start runs; nextStarted
        // gives null if nothing was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_TIME));
        return AppScreens.nextStarted(splash);
    }

    @Test
    public void firstStartShowsConsentAndAgreeOpensMainScreen() throws Exception {
        SplashActivity splash = AppScreens.splash(false);
        ViewGroup container = splash.findViewById(CONTAINER);
        assertEquals(1, container.getChildCount());
        TextView message = splash.findViewById(2131231278);
        // The message must equal one string formatted with a second string as its argument.
        assertEquals(splash.getString(2131689631, splash.getString(2131689500)), message.getText().toString());
        WebView page = splash.findViewById(2131231324);
        assertEquals("file:///android_asset/privacy/agree.html", shadowOf(page).getLastLoadedUrl());
        // edge to edge: the message and the buttons stay clear of a status and a navigation bar
        View decor = splash.getWindow().getDecorView();
        // A 63 px status bar on top and a 42 px navigation bar below; after a short looper run,
        // the message's top must be at or below 63 and the agree button's bottom at or above the
        // decor height minus 42.
        decor.dispatchApplyWindowInsets(new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 63, 0, 42)).build().toWindowInsets());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        message.getLocationInWindow(at);
        assertTrue(at[1] >= 63);
        View agree = splash.findViewById(2131230788);
        agree.getLocationInWindow(at);
        assertTrue(at[1] + agree.getHeight() <= decor.getHeight() - 42);

        agree.performClick();
        // Consent is saved at the click, before the welcome delay.
        assertTrue(agreed());
        Intent main = afterWelcome(splash);
        assertEquals(FyMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        FyMainActivity activity = AppScreens.follow(main);
        assertTrue(AppScreens.home(activity) instanceof HomeFragment);
    }

    @Test
    public void declineClosesWithoutSaving() {
        SplashActivity splash = AppScreens.splash(false);
        splash.findViewById(2131230789).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(agreed());
        // After a decline nothing starts, even once the delay has passed.
        assertNull(afterWelcome(splash));
    }

    @Test
    public void laterStartSkipsConsent() {
        SplashActivity splash = AppScreens.splash(true);
        assertEquals(0, ((ViewGroup) splash.findViewById(CONTAINER)).getChildCount());
        Intent main = afterWelcome(splash);
        assertEquals(FyMainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void consentPageLinkOpensBrowser() throws Exception {
        SplashActivity splash = AppScreens.splash(false);
        WebView page = splash.findViewById(2131231324);
        String url = "https://www.example.com/privacy";
        // The page's client claims the link by returning true and starts the browser with it in
        // the url extra, and consent stays unsaved.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url));
        Intent browser = AppScreens.nextStarted(splash);
        assertEquals(url, browser.getStringExtra("url"));
        ZBrowserActivity activity = AppScreens.follow(browser);
        WebView shown = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(shown).getLastLoadedUrl());
        assertFalse(agreed());
    }

    @Test
    public void mainScreenHostsHomeAndBackFinishes() {
        FyMainActivity activity = AppScreens.main();
        // The fragment's injected field is expected to be set through the real Hilt chain.
        assertNotNull(AppScreens.home(activity).modelTestHilt);
        assertEquals(activity.getColor(2131034641), activity.getWindow().getStatusBarColor());
        assertEquals(activity.getColor(2131034642), activity.getWindow().getNavigationBarColor());
        assertFalse(activity.isFinishing());
        // Back through the dispatcher finishes the activity with no confirm step.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
