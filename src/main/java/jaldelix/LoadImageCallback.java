/*
 * Shows a toast when the crop view fails to load the captured image, and only logs on success.
 */
package jaldelix;

import com.lanvirex.fy.main.feature.poto.presentation.JaldeLixActivity;

import logging.Logger;

import toast.ShimmerHost;

import crop.ImageLoadListener;

public final class LoadImageCallback implements ImageLoadListener {
    public final JaldeLixActivity activity;

    public LoadImageCallback(JaldeLixActivity jaldeLixActivity) {
        this.activity = jaldeLixActivity;
    }

    @Override
    public final void onLoadError() {
        Logger.debug("LoadCallback onError", "jdoe");
        ShimmerHost.showToast(this.activity, "加载图片失败");
    }

    @Override
    public final void onLoadSuccess() {
        Logger.debug("LoadCallback onSuccess", "jdoe");
    }
}
