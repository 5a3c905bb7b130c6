/*
 * Writes a drawable resource to a file by pulling out its bitmap and passing it to a bitmap
 * writer. Both the encode strategy and the write itself are delegated to that writer.
 */
package welderex.hub;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

public final class BitmapDrawableEncoder implements ResourceWriter {
    public final BitmapCache bitmapPool;
    public final ResourceWriter<Bitmap> encoder;

    public BitmapDrawableEncoder(BitmapCache bitmapPool, BitmapWriter encoder) {
        this.bitmapPool = bitmapPool;
        this.encoder = encoder;
    }

    @NonNull
    @Override
    public final EncodeMode getEncodeStrategy(@NonNull DecodeOptions decodeOptions) {
        return encoder.getEncodeStrategy(decodeOptions);
    }

    @Override
    public final boolean encode(@NonNull Object resource, @NonNull File file, @NonNull DecodeOptions decodeOptions) {
        ModelLoaderLoadData drawable = (ModelLoaderLoadData) resource;
        // The resource must wrap a BitmapDrawable; its bitmap is rewrapped together with the pool,
        // so the delegate receives a bitmap resource rather than the drawable.
        PooledBitmapResource bitmapResource = new PooledBitmapResource((((BitmapDrawable)drawable.get()).getBitmap()), bitmapPool);
        return encoder.encode(bitmapResource, file, decodeOptions);
    }
}
