/*
 * Decodes animated WebP images, and on API 31 or later animated AVIF images, through the platform
 * ImageDecoder into an AnimatedImageDrawable wrapped as a resource. Two nested loaders serve
 * ByteBuffer and InputStream input. Each first checks the image type in handles() using the outer
 * instance's parsers (and, for streams, its array pool). Its decode() then builds an
 * ImageDecoder.Source and passes it to the shared static decodeAnimated. The outer object holds
 * only what the type checks need; decoding itself uses no instance state.
 */
package welderex.hub;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * ImageDecoder and AnimatedImageDrawable exist only from API 28, so every use of this class must
 * be guarded to that level.
 */
@RequiresApi(28)
public final class AnimatedImageDecoder {
    public final ArrayPool arrayPool;
    /**
     * Glide header parsers that both handles() checks pass along when asking for the image type;
     * the list is stored as given, without a copy.
     */
    public final List<ImageHeaderParser> parsers;

    public AnimatedImageDecoder(ArrayList arrayList, ArrayPool arrayPool2) {
        this.parsers = arrayList;
        this.arrayPool = arrayPool2;
    }

    /**
     * The callback listener receives the requested width, height and options for the decode. Any
     * drawable that is not an AnimatedImageDrawable (for example a BitmapDrawable from a still
     * image) makes this method throw IOException instead of returning.
     */
    public static AnimatedDrawableResource decodeAnimated(@NonNull ImageDecoder.Source source, int width, int height, @NonNull RenderOptions renderOptions) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new DecodeCallbackListener(width, height, renderOptions));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }

    public static final class ByteBufferDecoder implements ModelLoader {
        public final AnimatedImageDecoder decoder;

        public ByteBufferDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final ModelLoaderLoadData decode(@NonNull Object data, int width, int height, @NonNull RenderOptions options) throws IOException {
            // The data must be a ByteBuffer, as handles() also assumes; any other type fails here
            // with a ClassCastException.
            ImageDecoder.Source source = ImageDecoder.createSource((ByteBuffer) data);
            return AnimatedImageDecoder.decodeAnimated(source, width, height, options);
        }

        @Override
        public final boolean handles(@NonNull Object data, @NonNull RenderOptions options) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) data;
            ImageHeaderParser.ImageType imageType = com.bumptech.glide.load.a.c(this.decoder.parsers, byteBuffer);
            if (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                return true;
            }
            // Animated WebP is accepted on every level this class runs on, but animated AVIF only
            // when SDK_INT is at least 31; every other type returns false, so this decoder is
            // skipped.
            return Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF;
        }
    }

    public static final class StreamDecoder implements ModelLoader {
        public final AnimatedImageDecoder decoder;

        public StreamDecoder(AnimatedImageDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public final ModelLoaderLoadData decode(@NonNull Object data, int width, int height, @NonNull RenderOptions options) throws IOException {
            // The stream is passed through BufferAccess.fromStream before the source is created,
            // so decoding works from that result rather than reading the stream directly.
            ImageDecoder.Source source = ImageDecoder.createSource(BufferAccess.fromStream((InputStream) data));
            return AnimatedImageDecoder.decodeAnimated(source, width, height, options);
        }

        @Override
        public final boolean handles(@NonNull Object data, @NonNull RenderOptions options) throws IOException {
            InputStream inputStream = (InputStream) data;
            AnimatedImageDecoder decoder = this.decoder;
            // Unlike the ByteBuffer path, the stream check also passes the array pool along with
            // the parsers.
            ImageHeaderParser.ImageType imageType = com.bumptech.glide.load.a.b(decoder.arrayPool, inputStream, decoder.parsers);
            if (imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP) {
                return true;
            }
            return Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF;
        }
    }

    public static final class AnimatedDrawableResource implements ModelLoaderLoadData {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override
        @NonNull
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override
        @NonNull
        public final Object get() {
            return this.drawable;
        }

        @Override
        public final int getSize() {
            int intrinsicWidth = this.drawable.getIntrinsicWidth();
            int pixels = this.drawable.getIntrinsicHeight() * intrinsicWidth;
            // Size in bytes counts two full frames at the ARGB_8888 bytes per pixel. For example,
            // a 100x50 image is 5000 pixels, so if the helper reports 4 bytes the size is 4*5000*2
            // = 40000.
            return BitmapSizeUtil.getBytesPerPixel(Bitmap.Config.ARGB_8888) * pixels * 2;
        }

        @Override
        public final void recycle() {
            // Recycling only stops playback and removes animation callbacks; it does not clear the
            // drawable reference, so get() still returns it.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }
}
