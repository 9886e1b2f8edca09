package crop;

import android.graphics.Bitmap;

/**
 * Receives the outcome of a crop on the main thread.
 */
public interface CropListener {
    void onCropped(Bitmap bitmap);

    void onCropFailed();
}
