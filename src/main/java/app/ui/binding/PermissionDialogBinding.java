/*
 * Finds the dialog layout's four views by id once, when the binding is built, so PermissionDialog
 * can set texts and click listeners through plain fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.lanvirex.fy.main.R;

/**
 * Binding of the permission_dialog layout: title, message, cancel and confirm.
 */
public final class PermissionDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView cancelText;
    public final ShapeTextView confirmText;

    private PermissionDialogBinding(LinearLayout root) {
        this.root = root;
        titleText = root.findViewById(R.id.permission_title);
        messageText = root.findViewById(R.id.permission_message);
        cancelText = root.findViewById(R.id.permission_cancel);
        confirmText = root.findViewById(R.id.permission_confirm);
    }

    /**
     * Inflates with no parent and without attaching, because PermissionDialog makes the root its
     * content view through setContentView. The cast requires the layout's root to be a
     * LinearLayout.
     */
    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        return new PermissionDialogBinding((LinearLayout) inflater.inflate(R.layout.permission_dialog, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
