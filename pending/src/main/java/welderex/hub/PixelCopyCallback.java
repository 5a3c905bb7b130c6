package welderex.hub;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {

    public final lz1 callback;
    public final Bitmap targetBitmap;

    public PixelCopyCallback(Bitmap targetBitmap, lz1 onBitmapCreated) {
        this.callback = onBitmapCreated;
        this.targetBitmap = targetBitmap;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        lz1 callback = this.callback;
        Bitmap bitmap = this.targetBitmap;
        vk2.g(bitmap, "$targetBitmap");
        if (callback != null) {
            callback.invoke(bitmap);
        }

    }
}
