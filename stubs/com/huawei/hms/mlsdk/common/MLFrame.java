// Stand-in for Huawei HMS ML Kit text recognition (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

/** An image handed to an analyzer. */
public class MLFrame {
    private final Bitmap bitmap;

    private MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static MLFrame fromBitmap(Bitmap bitmap) {
        return new MLFrame(bitmap);
    }

    public Bitmap readBitmap() {
        return bitmap;
    }
}
