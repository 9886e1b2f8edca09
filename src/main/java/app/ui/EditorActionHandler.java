/*
 * Turns the keyboard's send action on the input field into a click on the send button.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding.ListScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final HomeFragment owner;

    public EditorActionHandler(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        int i = HomeFragment.$r8$clinit;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        boolean handled = false;
        // 4 is EditorInfo.IME_ACTION_SEND; returning true consumes it, while any other action
        // returns false and gets the default handling.
        if (actionId == 4) {
            ((ListScreenBinding) owner.getBinding()).toolbar.sendBtn.performClick();
            return true;
        }
        return handled;
    }
}
