/*
 * Wraps an in-memory Bitmap in a BitmapDrawable built with resources from options.a and returns it
 * through ff1 with false and i31.MEMORY. The nested factory creates one per bitmap and options
 * pair.
 */
package welderex.hub

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class u30(
    val bitmap: Bitmap,
    val options: vc3,
) : ip1 {
    override suspend fun a(): hp1? {
        return ff1(
             BitmapDrawable(options.a.resources, bitmap),
            false, i31.MEMORY
        )
    }

    class BitmapFetcherFactory : ip1.a<Bitmap> {
        override fun a(
            data: Bitmap,
            options: vc3
        ) : ip1 {
            return u30(data, options)
        }

    }
}
