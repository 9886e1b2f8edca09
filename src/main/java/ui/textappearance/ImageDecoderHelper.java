/*
 * Static setters on an ImageDecoder, an API 28 type. The software allocator yields bitmaps whose
 * pixels the CPU can read, the hardware allocator yields GPU-backed immutable ones, and the
 * low-RAM policy lets decoding trade quality for memory.
 */
package ui.textappearance;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderHelper {

  public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
    imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
  }

  public static void setLowRamMemoryPolicy(ImageDecoder imageDecoder) {
    imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
  }

  public static void setHardwareAllocator(ImageDecoder imageDecoder) {
    imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
  }

  // Throws ClassCastException if the object is not an image decoder source.
  public static void checkImageSource(Object source) {
    ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
  }
}
