/*
 * Hands a possibly null bitmap to the share dialog as its bitmap provider.
 */
package welderex.hub

import android.graphics.Bitmap
import cn.telleto.android.digitize.widgets.dialog.DialogShareContent

// 位图分享内容
class BitmapShareContent(private val bitmap: Bitmap?) : DialogShareContent.BitmapProvider {
    override fun getBitmap(): Bitmap? = bitmap
}
