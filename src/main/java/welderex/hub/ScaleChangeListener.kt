// The scene image page's zoom listener: told each scale change of the image.
package welderex.hub

import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity
import com.welderex.image.zoom.ui.WelderexZoomImageView
import com.welderex.log.api.WelderexLogApi

/** Logs each zoom step of the scene image (factor and focus point). */
class ScaleChangeListener(private val activity: SceneImageShowActivity) : WelderexZoomImageView.OnScaleChangedListener {
    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        WelderexLogApi.debug(activity.getLogTag(), "onScaleChange() scaleFactor=$scaleFactor focusX=$focusX focusY=$focusY")
    }
}
