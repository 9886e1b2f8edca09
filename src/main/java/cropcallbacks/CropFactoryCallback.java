package cropcallbacks;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;

import databinding.PicTransBinding;
import jaldelix.LoadImageCallback;
import logging.Logger;

/**
 * The photo picker's result (kind 16): the picked image goes into the crop view. A cancelled pick
 * (null) leaves the screen as it is.
 */
public final class CropFactoryCallback implements ActivityResultCallback<Uri> {
    public final int kind;
    public final JaldeLixActivity activity;

    public CropFactoryCallback(int kind, JaldeLixActivity jaldeLixActivity) {
        this.kind = kind;
        this.activity = jaldeLixActivity;
    }

    @Override
    public void onActivityResult(Uri uri) {
        Logger.debug("pickMedia uri=" + uri, "jdoe");
        if (uri != null) {
            ((PicTransBinding) activity.getBinding()).cropImageView.loadImage(uri, new LoadImageCallback(activity));
        }
    }
}
