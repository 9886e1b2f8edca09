/*
 * Sets up the privacy consent screen on an existing binding. It fills the message text from a
 * formatted string resource and loads a bundled agreement page into the WebView. Link clicks from
 * that page go to UrlOpenClient, and the agree and decline buttons report true or false to the
 * callback.
 */
package ui.privacy;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.h_2;

import java.util.Arrays;

import func.ValueHandler;

import app.ui.binding.PrivacyBinding;
import kotlin.jvm.internal.Intrinsics;


public class PrivacyConsentView {
    public final Activity activity;
    public final ValueHandler callback;

    public PrivacyConsentView(Activity activity2, PrivacyBinding binding, h_2 function1) {
        Intrinsics.checkNotNullParameter(activity2, "activity");
        this.activity = activity2;
        this.callback = function1;
        String s = activity2.getString(2131689631);
        Intrinsics.checkNotNullExpressionValue(s, "getString(...)");
        Object[] args = new Object[1];
        Intrinsics.checkNotNullExpressionValue(args[0] = activity2.getString(2131689500), "getString(...)");
        // The second string resource fills the single format argument of the first.
        String text = String.format(s, Arrays.copyOf(args, 1));
        binding.messageText.setText(text);
        WebView webView2 = binding.webView;
        webView2.loadUrl("file:///android_asset/privacy/agree.html");
        webView2.setWebViewClient(new UrlOpenClient(this));
        binding.agreeButton.setOnClickListener(new ConsentClickListener(this, 0));
        binding.declineButton.setOnClickListener(new ConsentClickListener(this, 1));
    }
}
