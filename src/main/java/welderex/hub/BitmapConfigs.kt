// The image code's bitmap-config list: configs a bitmap may keep without being redrawn.
package welderex.hub

import android.graphics.Bitmap

object BitmapConfigs {
    @JvmField
    val supported: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
