/*
 * Decodes an image from a ByteBuffer model by wrapping the buffer in a reader built from the
 * downsampler's own buffer pool and header parsers, then delegating to the downsampler with its
 * default callbacks. The handles check accepts any ByteBuffer model without inspecting its
 * contents.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes {@link ByteBuffer} models with the wrapped downsampler.
 */
public final class ByteBufferImageDecoder
        implements ImageResourceDecoder {

  public final ImageDownsampler decoder;

  public ByteBufferImageDecoder(ImageDownsampler decoder) {
    this.decoder = decoder;
  }

  @Override
  public final DecodedResource decode(@NonNull Object model,
                                      int width,
                                      int height,
                                      @NonNull DecodeOptions options)
          throws IOException {
    // The cast throws ClassCastException for any other model type, so callers must route only
    // ByteBuffer models here.
    ByteBuffer byteBuffer = (ByteBuffer) model;
    ImageDownsampler decoder = this.decoder;
    return decoder.decode(
            new ImageReader.ByteBufferReader(decoder.bufferPool, byteBuffer, decoder.headerParsers),
            width,
            height,
            options,
            ImageDownsampler.DEFAULT_CALLBACKS);
  }

  @Override
  public final boolean handles(@NonNull Object model,
                               @NonNull DecodeOptions options)
          throws IOException {
    // Non-ByteBuffer models fail on this cast instead of returning false; the getClass call throws
    // NullPointerException if the decoder was built with no downsampler.
    ByteBuffer byteBuffer = (ByteBuffer) model;
    decoder.getClass();
    return true;
  }
}
