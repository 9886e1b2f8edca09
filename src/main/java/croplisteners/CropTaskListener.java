package croplisteners;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;

import databinding.PicTransBinding;

/**
 * Starts the camera (kind 9) once the camera provider is ready, on the main thread: the preview
 * goes to the screen's PreviewView, and the ImageCapture the shutter uses becomes the activity's
 * cropController.
 */
public final class CropTaskListener implements Runnable {
    public final ListenableFuture<ProcessCameraProvider> task;
    public final int kind;
    public final JaldeLixActivity activity;

    public CropTaskListener(ListenableFuture<ProcessCameraProvider> task, int kind, JaldeLixActivity jaldeLixActivity) {
        this.task = task;
        this.kind = kind;
        this.activity = jaldeLixActivity;
    }

    @Override
    public void run() {
        try {
            ProcessCameraProvider provider = task.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(((PicTransBinding) activity.getBinding()).editorToolbar.previewView.getSurfaceProvider());
            ImageCapture imageCapture = new ImageCapture.Builder().build();
            activity.cropController = imageCapture;
            provider.unbindAll();
            provider.bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
        } catch (Exception e) {
            Log.e("jdoe", "Use case binding failed", e);
        }
    }
}
