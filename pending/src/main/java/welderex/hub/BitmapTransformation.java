/*
 * Adapts a bitmap transform to the nu4 contract: a rejects sizes that vy4.j refuses, resolves
 * Integer.MIN_VALUE to the bitmap's own dimension, passes the bitmap and a pool from the Glide
 * object to the subclass's transform, and keeps the original resource when the result equals the
 * input.
 */
package welderex.hub;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class BitmapTransformation implements nu4<Bitmap> {

    @NonNull
    @Override
    public final e04 a(@NonNull com.bumptech.glide.c context,
                       @NonNull e04 resource, int outWidth, int outHeight) {
        if (!vy4.j(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        g40 bitmapPool = com.bumptech.glide.a.a(context).b;
        Bitmap toTransform = (Bitmap) resource.get();
        // Integer.MIN_VALUE means keep the source size: for an 800x600 bitmap with outWidth
        // MIN_VALUE and outHeight 300, transform receives 800 and 300.
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(context.getApplicationContext(), bitmapPool, toTransform, targetWidth, targetHeight);
        return toTransform.equals(transformed) ? resource : i40.b(transformed, bitmapPool);
    }

    public abstract Bitmap transform(@NonNull Context context, @NonNull g40 pool, @NonNull Bitmap toTransform,
                                     int outWidth, int outHeight);
}
