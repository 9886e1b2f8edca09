/*
 * Routes the home screen's clicks through one listener type whose action code, fixed at
 * construction, picks the behaviour. The codes cover opening the language lists, sliding the two
 * language labels to swap them, and opening and closing the camera/photo panel. Others start
 * settings, launch a text translation, open the photo screen for camera or gallery, and switch
 * between voice and text input. Each branch reads views through owner.getBinding() and state
 * through owner, so both must be ready when a click arrives. The panel branch installs handlers 8
 * and 9 on its options, and the swap branch hands its animation's end to AnimationListener.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import androidx.lifecycle.LifecycleOwnerKt;
import app.ui.binding.PermissionDialogBinding;
import com.gzd.md.settings.GzdSettingsActivity;
import com.lanvirex.fy.main.feature.home.presentation.mvi.HomeVM;
import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import e2.Logger;
import shimmer.ShimmerHost;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import y.Analytics;
import app.ui.binding.ListScreenBinding;

public final class ClickHandler implements View.OnClickListener {
    public final HomeFragment owner;
    /**
     * Codes 0 to 9 each have their own branch; any other value falls into the voice/text toggle.
     */
    public final int action;

    public ClickHandler(HomeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        HomeFragment owner = this.owner;
        switch (action) {
            /*from-language click*/
            case 0:{
                int i = HomeFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Logger.log("conversationRepository====" + ((HomeVM) owner.getViewModel()).conversationRepository);
                // modelTestHilt is assigned by HiltFragment.injectFragment on attach; a click
                // before that ends in an uninitialized-property exception.
                if (owner.modelTestHilt != null) {
                    System.out.println("ModelTestHilt test");
                    View recyclerView = ((ListScreenBinding) owner.getBinding()).appBar.rv;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
                    // The expression is nonzero whenever the list is not INVISIBLE (4). A VISIBLE
                    // list (0) gives 0 ^ 1 = 1 and passes false, and a GONE list (8) does the
                    // same; only an INVISIBLE list gives 1 ^ 1 = 0 and passes true.
                    if (((recyclerView.getVisibility() == 4 ? 1 : 0) ^ 1) != 0) {
                        owner.toggleLanguagePanel(0, false);
                    } else {
                        owner.toggleLanguagePanel(0, true);
                    }
                    Analytics.logEvent(owner.F(), "from-lang");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("modelTestHilt");
                    throw null;
                }
                break;
            }
            /*to-language click*/
            case 1: {
                int i = HomeFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                View recyclerView = ((ListScreenBinding) owner.getBinding()).appBar.rv;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
                // Same visibility test as the from-language branch, with panel index 1.
                if (((recyclerView.getVisibility() == 4 ? 1 : 0) ^ 1) != 0) {
                    owner.toggleLanguagePanel(1, false);
                } else {
                    owner.toggleLanguagePanel(1, true);
                }
                Analytics.logEvent(owner.F(), "to-lang");
                break;
            }
            /*swap languages click*/
            case 2: {
                int i = HomeFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The flag blocks a second swap until AnimationListener clears it at the end or
                // cancel of the to-container's slide.
                if (!owner.isPanelAnimating) {
                    owner.isPanelAnimating = true;

                    // Each label travels the swap button's width plus the from container's width,
                    // in opposite directions. With a 48 px button and a 120 px container, the from
                    // side moves +168 and the to side -168 over 300 ms.
                    float translationDistance = ((ListScreenBinding) owner.getBinding()).appBar.appBar.swapBtn.getWidth();
                    float textWidth = ((ListScreenBinding) owner.getBinding()).appBar.appBar.fromContainer.getWidth();
                    float fromTextTranslation = textWidth + translationDistance;
                    // Only the to-container's animation gets the listener, so the swap and the
                    // flag reset happen once, when that slide ends; without start(), a
                    // ViewPropertyAnimator still begins its pending animation on the next frame.
                    float toTextTranslation = -(textWidth + translationDistance);

                    ((ListScreenBinding) owner.getBinding()).appBar.appBar.fromContainer.animate()
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .translationX(fromTextTranslation)
                            .start();

                    ((ListScreenBinding) owner.getBinding()).appBar.appBar.toContainer.animate()
                            .setDuration(300)
                            .setInterpolator(new AccelerateDecelerateInterpolator())
                            .translationX(toTextTranslation)
                            .setListener(new AnimationListener(owner, 1));
                }
                break;
            }
            /*camera entry click: opens the camera or photo panel*/
            case 3: {
                int i = HomeFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Logger.debug("takeOrChoosePhoto", "devtag");
                Logger.debug("openChooseCameraOrPhotoPanel", "devtag");
                View root = (FrameLayout) ((ListScreenBinding) owner.getBinding()).header.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // 0 is VISIBLE. The overlay root is shown first, then the panel is shifted down by
                // its own height so the animation slides it up from just out of view to
                // translationY 0 over 300 ms.
                root.setVisibility(0);

                ((ShapeLinearLayout) ((ListScreenBinding) owner.getBinding()).header.panel).setTranslationY(((ShapeLinearLayout) ((ListScreenBinding) owner.getBinding()).header.panel).getHeight());

                // setListener(null) on the slide below drops any listener left on the panel's
                // animator from an earlier run, so an old end callback does not hide the panel
                // when this slide finishes.
                ShapeLinearLayout panel = (ShapeLinearLayout) ((ListScreenBinding) owner.getBinding()).header.panel;
                Intrinsics.checkNotNullExpressionValue(panel, "panel");
                panel.setVisibility(0);
                ((ShapeLinearLayout) ((ListScreenBinding) owner.getBinding()).header.panel).animate()
                        .translationY(0)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(null)
                        .setDuration(300L)
                        .start();
                ((TextView) ((ListScreenBinding) owner.getBinding()).header.cameraOption).setOnClickListener(new ClickHandler(owner, 8));
                ((TextView) ((ListScreenBinding) owner.getBinding()).header.photoOption).setOnClickListener(new ClickHandler(owner, 9));

                // Each opening installs fresh handlers on the two options just above: code 8 for
                // the camera path and 9 for the photo path.
                Analytics.logEvent(owner.F(), "camera");
                break;
            }
            /*cancel click*/
            case 4: {
                int i = HomeFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.closeCameraOrPhotoPanel();
                break;
            }
            /*overlay background click*/
            case 5: {
                int i = HomeFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // isShown is true only when the overlay root and all its ancestors are visible, so
                // a tap while the overlay is hidden does nothing.
                if (((FrameLayout) ((ListScreenBinding) owner.getBinding()).header.root).isShown()) {
                    owner.closeCameraOrPhotoPanel();
                }
                break;
            }
            /*settings click*/
            case 6: {
                int i = HomeFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intent intent = new Intent(owner.G(), GzdSettingsActivity.class);

                // Fails with IllegalStateException before startActivity when the fragment has no
                // host.
                Object host = owner.getHost();
                if (host == null) {
                    throw new IllegalStateException("Fragment " + owner + " not attached to Activity");
                }
                owner.startActivity(intent);

                Analytics.logEvent(owner.F(), "settings");
                break;
            }
            /*translate click*/
            case 7: {
                int i = HomeFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                String query = String.valueOf(((ShapeEditText) ((ListScreenBinding) owner.getBinding()).toolbar.inputEdt).getText());
                // An empty field shows a short toast instead of translating.
                if (query.length() > 0) {
                    // A detached fragment has no activity here, so the click is dropped with
                    // neither toast nor translation.
                    FragmentActivity activity = owner.e();
                    if (activity != null) {
                        ShimmerHost shimmerHostActivity;
                        // The loading indicator appears only when the host activity implements
                        // ShimmerHost; translation starts either way.
                        if (activity instanceof ShimmerHost) {
                            shimmerHostActivity = (ShimmerHost) activity;
                        } else {
                            shimmerHostActivity = null;
                        }
                        if (shimmerHostActivity != null) {
                            shimmerHostActivity.showLoading("翻译中...");
                        }
                        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled
                        // when that lifecycle is destroyed; it receives the query captured above.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslateTextCoroutine(owner, query, null));
                    }
                } else {
                    Toast.makeText(owner.G(), "请输入内容", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            /*cameraOption click*/
            case 8:{
                int i = HomeFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                // Any result other than 0 (PERMISSION_GRANTED) means camera access is not yet
                // allowed. A dialog explains why, its confirm action is a PermissionRequestAction
                // with code 1, and the panel stays open.
                if (ContextCompat.checkSelfPermission(owner.F(), "android.permission.CAMERA") != 0) {
                    PermissionDialog dialog = new PermissionDialog(owner.F());
                    dialog.setTitle("相机权限申请");
                    String msg = "拍照翻译需要相机权限，才能正常使用拍照功能，请授予相机权限。";
                    int length = msg.length();
                    PermissionDialogBinding binding = dialog.binding;
                    if (length != 0) {
                        binding.messageText.setText(msg);
                    }
                    binding.cancelText.setText("取消");
                    ((ShapeTextView) binding.confirmText).setText("去授权");
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.confirmAction = new PermissionRequestAction(dialog, owner, 1);
                    dialog.show();
                } else {
                    // With permission granted, the panel closes first, then the photo screen opens
                    // with forCamera true; starting it for a result from the fragment routes the
                    // result back to the fragment.
                    owner.closeCameraOrPhotoPanel();

                    int clinit = JaldeLixActivity.$r8$clinit;
                    Intent intent = new Intent(owner.G(), JaldeLixActivity.class);
                    intent.putExtra("forCamera", true);
                    owner.startActivityForResult(intent, owner.getREQUEST_PIC_TRANS_PHOTO(), null);
                    Analytics.logEvent(owner.F(), "camera_photo");
                }
                break;
            }
            /*photoOption click*/
            case 9:{
                int i = HomeFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // This path makes no permission check: the panel closes and the same screen opens
                // with forCamera false.
                owner.closeCameraOrPhotoPanel();

                int clinit = JaldeLixActivity.$r8$clinit;
                Intent intent = new Intent(owner.G(), JaldeLixActivity.class);
                intent.putExtra("forCamera", false);
                owner.startActivityForResult(intent, owner.getREQUEST_PIC_TRANS_CAMERA(), null);
                Analytics.logEvent(owner.F(), "camera_pic");
                break;
            }
            /*voice or text input toggle click*/
            default: {
                int i = HomeFragment.$r8$clinit;
                Intrinsics.checkNotNullParameter(owner, "this$0");

                ShapeTextView voiceBtn = ((ShapeTextView) ((ListScreenBinding) owner.getBinding()).toolbar.voiceBtn);
                Intrinsics.checkNotNullExpressionValue(voiceBtn, "voiceBtn");
                // 0 is VISIBLE. Voice mode switches to text without any permission, and the voice
                // button becomes GONE (8) so its space is freed for the input field.
                if (voiceBtn.getVisibility() == 0) {
                    ShapeTextView voiceBtn2 = ((ShapeTextView) ((ListScreenBinding) owner.getBinding()).toolbar.voiceBtn);
                    Intrinsics.checkNotNullExpressionValue(voiceBtn2, "voiceBtn");
                    voiceBtn2.setVisibility(8);
                    ShapeEditText inputEdt = (ShapeEditText) ((ListScreenBinding) owner.getBinding()).toolbar.inputEdt;
                    Intrinsics.checkNotNullExpressionValue(inputEdt, "inputEdt");
                    inputEdt.setVisibility(0);

                    ShapeImageView modeIcon = (ShapeImageView) ((ListScreenBinding) owner.getBinding()).toolbar.modeIcon;
                    modeIcon.setImageResource(2131165350);

                    Analytics.logEvent(owner.F(), "txt");
                } else {
                    // Switching to voice requires RECORD_AUDIO; without it, a dialog with
                    // PermissionRequestAction code 0 is shown and the input stays in text mode.
                    if (ContextCompat.checkSelfPermission(owner.F(), "android.permission.RECORD_AUDIO") != 0) {
                        PermissionDialog dialog = new PermissionDialog(owner.F());
                        String title = "录音权限申请";
                        dialog.setTitle(title);

                        String msg = "语音翻译需要录音权限，才能正常使用录音功能，请授予录音权限。";
                        int length = msg.length();
                        PermissionDialogBinding binding = dialog.binding;
                        if (length != 0) {
                            binding.messageText.setText(msg);
                        }

                        String cancelTxt = "取消";
                        binding.cancelText.setText(cancelTxt);

                        String confirmTxt = "去授权";
                        ((ShapeTextView) binding.confirmText).setText(confirmTxt);

                        dialog.setCanceledOnTouchOutside(true);
                        dialog.confirmAction = new PermissionRequestAction(dialog, owner, 0);
                        dialog.show();
                    } else {
                        // With the permission granted, this branch does the inverse of the text
                        // switch: voice button shown, input field GONE, other mode icon.
                        Analytics.logEvent(owner.F(), "voice");
                        ShapeTextView voiceBtn3 = ((ShapeTextView) ((ListScreenBinding) owner.getBinding()).toolbar.voiceBtn);
                        Intrinsics.checkNotNullExpressionValue(voiceBtn3, "voiceBtn");
                        voiceBtn3.setVisibility(0);
                        ShapeEditText inputEdt2 = (ShapeEditText) ((ListScreenBinding) owner.getBinding()).toolbar.inputEdt;
                        Intrinsics.checkNotNullExpressionValue(inputEdt2, "inputEdt");
                        inputEdt2.setVisibility(8);

                        ShapeImageView modeIcon2 = (ShapeImageView) ((ListScreenBinding) owner.getBinding()).toolbar.modeIcon;
                        modeIcon2.setImageResource(2131165332);
                    }

                }
                break;
            }
        }
    }
}
