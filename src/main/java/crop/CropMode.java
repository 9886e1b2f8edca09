package crop;

/**
 * How the crop frame of CropImageView may be shaped. FREE lets the frame take any aspect ratio.
 */
public enum CropMode {
    FREE
}
