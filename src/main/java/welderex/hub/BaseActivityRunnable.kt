/*
 * Shows the market support dialog on the scene image activity's current activity when run.
 */
package welderex.hub

import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageWebActivity

class BaseActivityRunnable(private val activity: SceneImageWebActivity) : Runnable {
    override fun run() {
        DialogHelper.showMarketSupport(null, activity.currentActivity)
    }
}
