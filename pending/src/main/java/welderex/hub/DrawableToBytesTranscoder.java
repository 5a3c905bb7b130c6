package welderex.hub;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link ResponseTransformer} that converts {@link BitmapDrawable}s to bytes by obtaining
 * the underlying {@link android.graphics.Bitmap} and then using a {@link
 * ResponseTransformer} to convert the {@link Bitmap} to bytes.
 *
 * <p>{@link BitmapToBytesTranscoder} can be used to convert the {@link
 * android.graphics.Bitmap} to bytes.
 *
 */
public final class DrawableToBytesTranscoder implements ResponseTransformer<Drawable, byte[]> {

  public final BitmapPool bitmapPool;
  public final ResponseTransformer<Bitmap, byte[]> bitmapTranscoder;
  public final ResponseTransformer<ResponseBodyHolder, byte[]> responseBodyTranscoder;

  public DrawableToBytesTranscoder(
      @NonNull BitmapPool bitmapPool,
      @NonNull BitmapToBytesTranscoder bitmapTranscoder,
      @NonNull DictationSyncStore responseBodyTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.responseBodyTranscoder = responseBodyTranscoder;
  }

  @Nullable
  @Override
  public final ModelLoaderLoadData<byte[]> transcode(@NonNull ModelLoaderLoadData<Drawable> toTranscode,
      @NonNull RenderOptions options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      BitmapResource bitmapResource = BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool);
      return bitmapTranscoder.transcode(bitmapResource, options);
    } else if (drawable instanceof ResponseBodyHolder) {
      return responseBodyTranscoder.transcode((ModelLoaderLoadData<ResponseBodyHolder>) (ModelLoaderLoadData) toTranscode, options);
    } else {
      // We can only handle BitmapDrawables and ResponseBodyHolders currently.
      return null;
    }
  }
}
