/*
 * Receives the outcome of a bitmap load: the bitmap with its holder on success, or a failure
 * signal.
 */
package welderex.hub;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onBitmapReady(Bitmap bitmap, BitmapHolder bitmapHolder);

    void onFailed();
}
