// The scene image page's show-controls task: the counterpart of its hide-controls runnable.
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/** Shows the page's close and list buttons again. */
class ShowControlsTask(private val activity: SceneImageShowActivity) : Runnable {
    override fun run() {
        activity.findViewById<View>(R.id.iv_close)?.visibility = View.VISIBLE
        activity.findViewById<View>(R.id.iv_list)?.visibility = View.VISIBLE
    }
}
