package privacy;

import android.app.Activity;

import androidx.fragment.app.h_2;

import app.ui.binding.PrivacyBinding;
import ui.privacy.PrivacyConsentView;

/** The privacy consent view under the name the splash screen builds it by. */
public final class PrivacyAgreeUi extends PrivacyConsentView {
    public PrivacyAgreeUi(Activity activity, PrivacyBinding binding, h_2 callback) {
        super(activity, binding, callback);
    }
}
