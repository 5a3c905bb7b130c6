package welderex.hub;

import android.graphics.Rect;

/** Raw image data with its size and layout. */
public final class InputFrame {

  public final byte[] data;
  public final int width;
  public final int height;
  public final int rowStride;
  public Rect cropRect;
  public final int rotationDegrees;

  /**
   * Builds a new instance of {@link InputFrame}.
   *
   * @param data raw frame data.
   * @param width frame width.
   * @param height frame height.
   * @param rotationDegrees rotation degrees of the frame.
   * @param rowStride the number of bytes per row.
   * @throws IllegalArgumentException if {@code width * height} exceeds the data length.
   */
  public InputFrame(byte[] data, int width, int height, int rotationDegrees, int rowStride) {
    this.data = data;
    this.width = width;
    this.height = height;
    this.rowStride = rowStride;
    this.rotationDegrees = rotationDegrees;
    if (width * height > data.length) {
      throw new IllegalArgumentException(
          "Image data does not match the resolution. "
              + width
              + ""
              + height
              + " > "
              + data.length);
    }
  }
}
