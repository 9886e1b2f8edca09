package databinding;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.hjq.shape.view.ShapeTextView;
import com.lanvirex.fy.main.feature.privacy.PrivacyAgreeWebView;

/** The privacy consent binding under the name the splash screen builds it by. */
public final class PrivacyBinding extends app.ui.binding.PrivacyBinding {
    public PrivacyBinding(CoordinatorLayout root, ShapeTextView agreeButton, ShapeTextView declineButton,
            TextView messageText, PrivacyAgreeWebView webView) {
        super(root, agreeButton, declineButton, messageText, webView);
    }
}
