/*
 * Clicks the home screen's settings icon and follows the intent it started into the settings
 * activity. It then checks that the list's first item is the privacy entry, and that clicking it
 * starts the in-app browser with the privacy URL as its url extra.
 */
package com.gzd.md.settings;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.gzd.md.settings.view.SettingsCommItemLayout;
import com.lanvirex.fy.main.FyMainActivity;
import com.lanvirex.fy.main.web.ZBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppScreens;

/** The settings icon of the home screen opens the settings screen and its privacy item. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingsIconOpensSettingsAndItsPrivacyItem() throws Exception {
        FyMainActivity main = AppScreens.main();
        // AppScreens.nextStarted returns the intent this click started without launching it;
        // follow then builds that activity.
        main.findViewById(2131231194).performClick();
        Intent settings = AppScreens.nextStarted(main);
        assertEquals(GzdSettingsActivity.class.getName(), settings.getComponent().getClassName());

        GzdSettingsActivity activity = AppScreens.follow(settings);
        // The list is the content view's first child and the privacy item its first row, so a
        // change to that layout breaks these casts.
        ViewGroup list = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        SettingsCommItemLayout item = (SettingsCommItemLayout) list.getChildAt(0);
        assertEquals("隐私政策", item.binding.tvContent.getText().toString());
        item.performClick();
        Intent page = AppScreens.nextStarted(activity);
        assertEquals(ZBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(GzdSettingsActivity.PRIVACY_URL, page.getStringExtra("url"));
    }
}
