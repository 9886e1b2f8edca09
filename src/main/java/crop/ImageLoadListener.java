package crop;

/**
 * Receives the outcome of loading an image into CropImageView, on the main thread.
 */
public interface ImageLoadListener {
    void onLoadSuccess();

    void onLoadError();
}
