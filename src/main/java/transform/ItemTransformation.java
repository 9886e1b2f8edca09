/*
 * Rounds a bitmap's corners with Glide's TransformationUtils using a fixed 16-pixel radius,
 * whatever output size is requested. The disk cache key, equals and hashCode depend only on the
 * constant ID and RADIUS. Every instance therefore counts as the same transformation, so Glide can
 * reuse a cached result made by any of them.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The chat list's image: rounded corners. */
public final class ItemTransformation extends BitmapTransformation {
    private static final String ID = "transform.ItemTransformation";
    private static final int RADIUS = 16;

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, RADIUS);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key bytes are ID followed by the radius, e.g. "transform.ItemTransformation16".
        // Changing RADIUS changes the key, so images cached with the old radius are not reused.
        messageDigest.update((ID + RADIUS).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
