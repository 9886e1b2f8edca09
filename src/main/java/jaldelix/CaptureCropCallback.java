/*
 * Connects photo capture and cropping to the activity's translation flow. When CameraX reports a
 * saved photo, onImageSaved shows the crop view and loads the saved URI into it. When the crop
 * view later delivers a bitmap, onCropped shows a loading indicator and starts TranslateCoroutine
 * on the IO dispatcher in the activity's lifecycle scope. Capture and crop failures each end in a
 * toast. Only a crop failure also hides the loading indicator, which the crop button showed.
 */
package jaldelix;


import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import toast.ShimmerHost;

import crop.CropListener;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import databinding.PicTransBinding;

public final class CaptureCropCallback implements CropListener, ImageCapture.OnImageSavedCallback {
    public final JaldeLixActivity activity;

    public CaptureCropCallback(JaldeLixActivity jaldeLixActivity) {
        this.activity = jaldeLixActivity;
    }

    @Override
    public void onCropFailed() {
        JaldeLixActivity jaldeLixActivity = this.activity;
        ShimmerHost.showToast(jaldeLixActivity, "裁切失败");
        jaldeLixActivity.hideLoading();
    }

    @Override
    public void onError(ImageCaptureException exception) {
        Log.e("jdoe", "Photo capture failed: " + exception.getMessage(), exception);
        ShimmerHost.showToast(this.activity, "拍照失败");
    }

    @Override
    public void onCropped(Bitmap bitmap) {
        int flag = JaldeLixActivity.defaultFlag;
        JaldeLixActivity jaldeLixActivity = this.activity;
        // The indicator replaces the cropping one and is already up when the background work
        // starts. The coroutine is tied to the activity's lifecycle scope.
        jaldeLixActivity.showLoading("翻译中...");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(jaldeLixActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new TranslateCoroutine(bitmap, jaldeLixActivity, null));
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        // The photo goes into the crop view, which takes the camera's place as after a pick.
        PicTransBinding binding = (PicTransBinding) this.activity.getBinding();
        binding.cropImageView.setVisibility(View.VISIBLE);
        binding.editorToolbar.getRoot().setVisibility(View.GONE);
        binding.actionLayout.setVisibility(View.VISIBLE);
        binding.cropImageView.loadImage(outputFileResults.getSavedUri(), new LoadImageCallback(this.activity));
    }
}
