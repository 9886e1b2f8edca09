package app.ui;


/**
 * The confirm action of the permission dialog: closes it and asks for the permission, kind 0
 * RECORD_AUDIO (voice input), kind 1 CAMERA (photo translation).
 */
public final class PermissionRequestAction implements Runnable {
    public final PermissionDialog dialog;
    public final HomeFragment owner;
    public final int kind;

    public PermissionRequestAction(PermissionDialog dialog, HomeFragment owner, int kind) {
        this.dialog = dialog;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.dismiss();
        if (kind == 0) {
            owner.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, owner.getREQUEST_VOICE_PERMISSION());
        } else {
            owner.requestPermissions(new String[]{"android.permission.CAMERA"}, owner.getREQUEST_PIC_TRANS_CAMERA());
        }
    }
}
