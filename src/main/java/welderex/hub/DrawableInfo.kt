/*
 * Immutable FetchResult holding a drawable, an enabled flag and a DataSource2 value.
 */
package welderex.hub

import android.graphics.drawable.Drawable

data class DrawableInfo(
    @JvmField val drawable: Drawable,
    @JvmField val enabled: Boolean,
    @JvmField val scaleType: DataSource2
) : FetchResult()
