package crop;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanvirex.fy.main.feature.poto.presentation.widget.CropImageView;

/**
 * The crop task (kind 1) run on the view's executor: cuts the framed part out of the image, keeps
 * it as lastResult, clears isCropping and reports to the view's current cropListener on the main
 * thread.
 */
public final class CropRunnable implements Runnable {
    public final CropImageView view;
    public final int kind;

    public CropRunnable(CropImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bitmap cropped = null;
        try {
            cropped = view.cropFrame();
        } catch (RuntimeException e) {
            Log.e("jdoe", "crop failed", e);
        }
        view.lastResult = cropped;
        view.isCropping = false;
        Bitmap result = cropped;
        new Handler(Looper.getMainLooper()).post(() -> {
            CropListener listener = view.cropListener;
            if (result != null) {
                listener.onCropped(result);
            } else {
                listener.onCropFailed();
            }
        });
    }
}
