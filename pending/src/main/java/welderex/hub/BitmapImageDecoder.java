/*
 * Decodes image sources into bitmap resources in one of two modes fixed at construction. Mode 0,
 * from the no-argument constructor, decodes an ImageDecoder.Source at a requested size and wraps
 * the result with a new AppHolder(5). Mode 1 wraps a bitmap already held by a BitmapSource,
 * together with the pool given to the constructor. decode and handles both switch on the same
 * mode, so the source type a caller passes must match it.
 */
package welderex.hub;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

public final class BitmapImageDecoder implements DataDecoder {

    public final BitmapHolder bitmapPool;
    /**
     * 0 selects ImageDecoder.Source input and any other value selects BitmapSource input; only the
     * constructors set it.
     */
    public final int mode;


    public BitmapImageDecoder() {
        mode = 0;
        this.bitmapPool = new AppHolder(5);
    }

    public BitmapImageDecoder(BitmapHolder byteArrayPool) {
        mode = 1;
        this.bitmapPool = byteArrayPool;
    }

    @Override
    public final DataFetcher decode(Object source, int width, int height, EncodeOptions options) throws IOException {
        switch (mode) {
            case 0:
                return decodeSource((ImageDecoder.Source) source, width, height, options);
            default:
                BitmapSource bitmapSource = (BitmapSource) source;
                return BitmapResource.obtain(bitmapSource.getBitmap(), bitmapPool);
        }
    }

    public BitmapResource decodeSource(
            ImageDecoder.Source source,
            int width, int height, EncodeOptions options) throws IOException {
        // The listener receives the requested width, height and options, so the decoded size can
        // differ from the request, which the verbose log below reports.
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, new SizeDecodeListener(width, height, options));
        if (Log.isLoggable("BitmapImageDecoder", 2)) {
            Log.v(
                    "BitmapImageDecoder",
                    "Decoded ["
                            + bitmap.getWidth()
                            + "x"
                            + bitmap.getHeight()
                            + "] for ["
                            + width
                            + "x"
                            + height
                            + "]");
        }

        return new BitmapResource(bitmap, (AppHolder) bitmapPool);

    }

    @Override
    public final boolean handles(Object source, EncodeOptions options) {
        switch (mode) {
            case 0:
                DecoderUtils.verifySource(source);
                return true;
            default:
                BitmapSource bitmapSource = (BitmapSource) source;
                return true;
        }
    }
}
