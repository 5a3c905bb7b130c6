/*
 * Creates an ImageReader for RGBA_8888 frames of the given size that holds up to three images and
 * is flagged for GPU sampling and GPU color output.
 */
package welderex.hub;

import android.graphics.PixelFormat;
import android.hardware.HardwareBuffer;
import android.media.ImageReader;

public final class ImageReaders {
    public static ImageReader create(int width, int height) {
        return ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 3, HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT);
    }
}
