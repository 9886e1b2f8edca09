/*
 * Handles every click on the translation screen with one listener type, where the action code
 * given at construction picks the branch. Capturing writes a JPEG to the shared image store and
 * hands the result to CaptureCropCallback. The crop button reuses that callback to receive its
 * crop result. The save button goes on only when imagePath is non-empty; OcrResultListener fills
 * it with the JSON result. Action 7 and every other code toggle the language lists: index 0 is the
 * source list and 1 is the target list, matching LanguageSelectListener.
 */
package jaldelix;


import android.content.ContentValues;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;
import com.lanvirex.fy.main.feature.poto.presentation.widget.CropImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executor;

import databinding.PicTransBinding;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import logging.Logger;

import toast.ShimmerHost;

import crop.CropRunnable;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCapture.OutputFileOptions;

import executors.ExecutorProvider;

public final class JaldeLixClickListener implements View.OnClickListener {
    public final int action;
    public final JaldeLixActivity activity;

    public JaldeLixClickListener(JaldeLixActivity jaldeLixActivity, int action) {
        this.action = action;
        this.activity = jaldeLixActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        JaldeLixActivity jaldeLixActivity = this.activity;
        switch (action) {
            case 0: {
                int flag = JaldeLixActivity.defaultFlag;
                jaldeLixActivity.getIntent().putExtra("transResult", "[{\n        \"orginal\": \"1、我们会遵守隐私政策收集、使用信息,但不会仅因同意本隐私政策而采用强制捆绑的方式收集信息\",\n        \"result\": \"1, we will comply with the privacy policy to collect and use information, but will not only agree to this privacy policy and use mandatory binding methods to collect information\"\n    }]");
                jaldeLixActivity.getIntent().putExtra("transUri", "https://inews.gtimg.com/om_bt/OonLHMbf1kr8XyIga50qx741Z4l8KWgWKfnPCvpSDP4xkAA/641");
                jaldeLixActivity.setResult(-1, jaldeLixActivity.getIntent());
                jaldeLixActivity.finish();
                return;
            }
            case 1: {
                int flag = JaldeLixActivity.defaultFlag;
                Log.e("jdoe", "takePhoto==============1111====takePhoto=");
                Logger.debug("takePhoto=======================imageCapture==" + jaldeLixActivity.cropController, "jdoe");
                ImageCapture imageCapture = jaldeLixActivity.cropController;
                // A null cropController makes the tap do nothing beyond the two log lines above,
                // with no toast.
                if (imageCapture != null) {
                    // Locale.US keeps the timestamp in ASCII digits whatever the device locale, so
                    // the display name has a predictable form.
                    String displayName = new SimpleDateFormat(jaldeLixActivity.timestampPattern, Locale.US).format(Long.valueOf(System.currentTimeMillis()));
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", displayName);
                    contentValues.put("mime_type", "image/jpeg");
                    // relative_path is a MediaStore column only from API 29 (SDK_INT > 28), so
                    // older versions leave it out.
                    if (Build.VERSION.SDK_INT > 28) {
                        contentValues.put("relative_path", "Pictures/CameraX-Image");
                    }
                    // Saving into the external images collection through the content resolver
                    // means onImageSaved receives a content URI, which the crop view then loads.
                    OutputFileOptions outputFileOptions = new OutputFileOptions.Builder(jaldeLixActivity.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues).build();
                    Executor executor = ExecutorProvider.getMainExecutor(jaldeLixActivity);
                    // CameraX runs the callback on the executor given here. onImageSaved changes
                    // views, so this executor has to run on the main thread.
                    imageCapture.takePicture(outputFileOptions, executor, new CaptureCropCallback(jaldeLixActivity));
                    return;
                }
                return;
            }
            case 2: {
                int flag = JaldeLixActivity.defaultFlag;
                jaldeLixActivity.launchImagePicker();
                return;
            }
            case 3: {
                int flag = JaldeLixActivity.defaultFlag;
                Log.e("jdoe", "takePhoto==============1111==forTakePhoto===");
                jaldeLixActivity.loadInitialImage();
                return;
            }
            case 4: {
                int flag = JaldeLixActivity.defaultFlag;
                // Cropping needs a loaded image. Without one the user gets a toast, and no loading
                // indicator is shown.
                if (((PicTransBinding) jaldeLixActivity.getBinding()).cropImageView.getImageBitmap() == null) {
                    ShimmerHost.showToast(jaldeLixActivity, "无图片");
                    return;
                } else {
                    jaldeLixActivity.showLoading("裁切中...");
                    PicTransBinding binding = (PicTransBinding) jaldeLixActivity.getBinding();
                    CaptureCropCallback cropCallback = new CaptureCropCallback(jaldeLixActivity);
                    CropImageView cropView = binding.cropImageView;
                    // Clearing lastResult and attaching the new listener before starting means the
                    // finished crop reaches this callback. Its onCropFailed hides the indicator
                    // shown above, and its onCropped replaces it with the translating one.
                    cropView.lastResult = null;
                    cropView.cropListener = cropCallback;
                    // Start a new crop task unless one is already running.
                    if (cropView.isCropping) {
                        cropView.handlePendingCrop(cropCallback);
                    } else {
                        // isCropping is set before the task is submitted, so a second tap during
                        // the task takes the handlePendingCrop branch instead of starting a
                        // parallel crop.
                        cropView.isCropping = true;
                        CropRunnable cropRunnable = new CropRunnable(cropView, 1);
                        cropView.executor.submit(cropRunnable);
                    }
                    return;
                }
            }
            case 5: {
                int flag = JaldeLixActivity.defaultFlag;
                ShapeConstraintLayout shapeConstraintLayout = (ShapeConstraintLayout) ((PicTransBinding) jaldeLixActivity.getBinding()).footer.root;
                // 8 is View.GONE, so the footer holding the OCR rows also stops taking layout
                // space. OcrResultListener makes it visible again on the next result.
                shapeConstraintLayout.setVisibility(8);
                return;
            }
            case 6: {
                int flag = JaldeLixActivity.defaultFlag;
                // Despite its name, imagePath holds the JSON array of original and translated text
                // that OcrResultListener writes. Null or empty means no result has been stored.
                String translation = jaldeLixActivity.imagePath;
                if (translation == null || translation.length() == 0) {
                    ShimmerHost.showToast(jaldeLixActivity, "无翻译结果");
                    return;
                } else {
                    jaldeLixActivity.showLoading("保存中...");
                    // The save runs on the IO dispatcher in the lifecycle scope, so its job is
                    // cancelled if the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(jaldeLixActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SelectClickListener(jaldeLixActivity, null));
                    return;
                }
            }
            case 7: {
                int flag = JaldeLixActivity.defaultFlag;
                Logger.trace("onFromLanguageBtnClick====");
                View languageList = ((PicTransBinding) jaldeLixActivity.getBinding()).appBar.rv;
                // 4 is View.INVISIBLE, so a visible or gone list is hidden and only an invisible
                // one is shown. For example, a list at VISIBLE (0) gives true here and is closed
                // with toggleLanguageList(0, false).
                if ((languageList.getVisibility() == 4) ^ true) {
                    jaldeLixActivity.toggleLanguageList(0, false);
                    return;
                } else {
                    jaldeLixActivity.toggleLanguageList(0, true);
                    return;
                }
            }
            default: {
                int flag = JaldeLixActivity.defaultFlag;
                // This is the same toggle as action 7, but for list index 1, the target list.
                View languageList = ((PicTransBinding) jaldeLixActivity.getBinding()).appBar.rv;
                if ((languageList.getVisibility() == 4) ^ true) {
                    jaldeLixActivity.toggleLanguageList(1, false);
                    return;
                } else {
                    jaldeLixActivity.toggleLanguageList(1, true);
                    return;
                }
            }
        }
    }
}
