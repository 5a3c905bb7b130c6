// The scene image page's outside-tap handler: a tap beside the shown image.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity

/** A tap beside the shown image clears the selected word box (its word list hides). */
class OutsideTapListener(private val activity: SceneImageShowActivity) {
    fun onOutsidePhotoTap(view: View) {
        activity.binding.searchingWord.postValue(null)
    }
}
