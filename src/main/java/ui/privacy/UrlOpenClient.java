/*
 * Handles each link the consent WebView tries to follow by starting ZBrowserActivity with the URL
 * in the "url" extra and then logging it. Returning true stops the WebView from loading the page
 * itself.
 */
package ui.privacy;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvirex.fy.main.web.ZBrowserActivity;

import kotlin.jvm.internal.Intrinsics;
import log.Logger;


public final class UrlOpenClient extends WebViewClient {
    public final PrivacyConsentView owner;

    public UrlOpenClient(PrivacyConsentView privacyConsentView) {
        this.owner = privacyConsentView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String str) {
        Activity activity = this.owner.activity;
        // Throws if the WebView passes a null URL.
        Intrinsics.checkNotNull(str);
        int i = ZBrowserActivity.instanceFlag;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(activity, ZBrowserActivity.class);
        intent.putExtra("url", str);
        activity.startActivity(intent);
        Logger.log("shouldOverrideUrlLoading path=" + str);
        return true;
    }
}
