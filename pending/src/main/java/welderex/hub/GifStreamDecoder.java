/*
 * Decodes a GIF from an InputStream. b() accepts the source only when the option under ck0.b is
 * false and cd3.b, given the header parsers and byte-array pool, returns GIF. a() then reads the
 * whole stream into memory and hands it as a ByteBuffer, with the requested size and options, to
 * the gifDecoder field's a().
 */
package welderex.hub;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class GifStreamDecoder implements mv1 {
    public final ArrayList parsers;
    public final nj gifDecoder;
    public final x40 byteArrayPool;

    public GifStreamDecoder(ArrayList parsers, nj gifDecoder, x40 byteArrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final iv1 a(Object source, int width, int height, EncodeOptions options) {
        InputStream inputStream = (InputStream) source;
        byte[] bytes = null;
        // Copies in 16 KB chunks until read returns -1, so the whole stream is held in memory at
        // once.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] chunk = new byte[16384];

            while (true) {
                int n = inputStream.read(chunk);
                if (n == -1) {
                    byteArrayOutputStream.flush();
                    bytes = byteArrayOutputStream.toByteArray();
                    break;
                }

                byteArrayOutputStream.write(chunk, 0, n);
            }
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }

            // A read failure is logged if the tag allows it, and a() returns null instead of
            // throwing.
            bytes = null;
        }

        iv1 result = null;
        if (bytes != null) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
            result = this.gifDecoder.a(byteBuffer, width, height, options);
        }

        return result;
    }

    @Override
    public final boolean b(Object source, EncodeOptions options) throws IOException {
        InputStream inputStream = (InputStream) source;
        // The && short-circuits, so the header parsers run only when the option is false.
        return !((Boolean) options.get(ck0.b)) && cd3.b(this.parsers, inputStream, this.byteArrayPool) == ImageHeaderParser$ImageType.GIF;
    }
}
