// The scene image page's photo-tap handler: picks the word box that holds the tapped point.
package welderex.hub

import android.graphics.RectF
import android.view.View
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity

/**
 * A tap on the shown image at ([x], [y]), both 0..1 across the image. The first word box of the
 * page's rectInfo (widened by 20 px a side) that holds the point is taken: a box of several words
 * becomes the page's searchingWord (its word list shows), a box of one word opens that word. The
 * selection is cleared first, so it stays cleared when no box matches.
 */
class PhotoTapHandler(private val activity: SceneImageShowActivity) {
    fun onPhotoTap(view: View, x: Float, y: Float) {
        val info = activity.rectInfo ?: return
        if (info.width <= 0f || info.height <= 0f) return
        activity.binding.searchingWord.postValue(null)
        val box = info.data?.firstOrNull { data ->
            val left = maxOf(0f, (data.left_top?.x ?: 0f) - 20f) / info.width
            val top = maxOf(0f, (data.left_top?.y ?: 0f) - 20f) / info.height
            val right = ((data.right_bottom?.x ?: 0f) + 20f) / info.width
            val bottom = ((data.right_bottom?.y ?: 0f) + 20f) / info.height
            RectF(left, top, right, bottom).contains(x, y)
        } ?: return
        if ((box.list?.size ?: 0) > 1) {
            activity.binding.searchingWord.postValue(box)
            return
        }
        activity.openWordByUwid(box.list?.firstOrNull()?.uwid, false)
    }
}
