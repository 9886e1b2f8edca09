/*
 * Holds the privacy consent screen's views: the coordinator root, the agree and decline buttons, a
 * message text and a PrivacyAgreeWebView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.lanvirex.fy.main.feature.privacy.PrivacyAgreeWebView;

/** Binding of the privacy consent layout. */
public class PrivacyBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ShapeTextView agreeButton;
    public final ShapeTextView declineButton;
    public final TextView messageText;
    public final PrivacyAgreeWebView webView;

    /**
     * Unlike PermissionDialogBinding, this binding does no lookup of its own. Whoever inflates the
     * layout passes each view in, and getRoot returns the coordinator root.
     */
    public PrivacyBinding(CoordinatorLayout root, ShapeTextView agreeButton, ShapeTextView declineButton,
            TextView messageText, PrivacyAgreeWebView webView) {
        this.root = root;
        this.agreeButton = agreeButton;
        this.declineButton = declineButton;
        this.messageText = messageText;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
