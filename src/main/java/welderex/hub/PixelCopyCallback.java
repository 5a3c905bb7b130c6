/*
 * Relays a PixelCopy result to a Kotlin callback: the stored bitmap on SUCCESS, null for any other
 * result code, and nothing at all when the callback is null.
 */
package welderex.hub;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {

    public final Function1<Bitmap, Unit> callback;
    /**
     * Handed to the callback unchanged when the copy succeeds.
     */
    public final Bitmap targetBitmap;

    public PixelCopyCallback(Bitmap targetBitmap, Function1<Bitmap, Unit> onBitmapCreated) {
        this.callback = onBitmapCreated;
        this.targetBitmap = targetBitmap;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        Function1<Bitmap, Unit> callback = this.callback;
        Bitmap bitmap = copyResult == PixelCopy.SUCCESS ? this.targetBitmap : null;
        if (callback != null) {
            callback.invoke(bitmap);
        }

    }
}
