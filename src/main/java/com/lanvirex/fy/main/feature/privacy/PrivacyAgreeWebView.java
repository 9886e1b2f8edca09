package com.lanvirex.fy.main.feature.privacy;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The WebView of the consent view that shows the privacy agreement page. */
public class PrivacyAgreeWebView extends WebView {
    public PrivacyAgreeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
