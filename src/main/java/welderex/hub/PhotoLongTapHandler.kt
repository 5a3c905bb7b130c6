// The scene image page's long-press handler: a long press acts as a tap on the image.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity

/** A long press on the shown image at ([x], [y]) (0..1): handled as a photo tap there. */
class PhotoLongTapHandler(private val activity: SceneImageShowActivity) {
    fun onPhotoLongTap(view: View, x: Float, y: Float) = PhotoTapHandler(activity).onPhotoTap(view, x, y)
}
