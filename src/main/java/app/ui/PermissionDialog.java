package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import app.ui.binding.PermissionDialogBinding;

/**
 * Explains why a permission is needed. Cancel closes the dialog; confirm runs confirmAction,
 * which asks for the permission.
 */
public final class PermissionDialog extends Dialog {
    public final PermissionDialogBinding binding;
    public Runnable confirmAction;

    public PermissionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = PermissionDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cancelText.setOnClickListener(view -> dismiss());
        binding.confirmText.setOnClickListener(view -> confirmAction.run());
    }

    // The window has no title bar, so the title is shown in the dialog's own title view.
    @Override
    public void setTitle(CharSequence title) {
        binding.titleText.setText(title);
    }
}
