/*
 * Click handler shared by the consent buttons. Index 0 logs "ok" and passes true to the view's
 * callback, and any other index passes false. PrivacyConsentView attaches index 0 to the agree
 * button and index 1 to the decline button.
 */
package ui.privacy;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import log.Logger;


public final class ConsentClickListener implements View.OnClickListener {
    public final int index;
    public final PrivacyConsentView owner;

    public ConsentClickListener(PrivacyConsentView privacyConsentView, int i) {
        this.index = i;
        this.owner = privacyConsentView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        PrivacyConsentView privacyConsentView = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(privacyConsentView, "this$0");
                Logger.log("ok");
                Boolean valueOf = Boolean.valueOf(true);
                privacyConsentView.callback.handle(valueOf);
                return;
            // Any index other than 0 counts as declining.
            default:
                Intrinsics.checkNotNullParameter(privacyConsentView, "this$0");
                Boolean valueOf2 = Boolean.valueOf(false);
                privacyConsentView.callback.handle(valueOf2);
                return;
        }
    }
}
