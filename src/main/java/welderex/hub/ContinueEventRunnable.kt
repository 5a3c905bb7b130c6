package welderex.hub

import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity

/**
 * Runs when the listening task goes on instead of finishing (its finish event is false, as after
 * clearing the answers): the page scrolls back to its top, as ListenTrainingObserver kind 0 does
 * for the same event. [kind] is the page's id for this runnable.
 */
class ContinueEventRunnable(private val activity: ListenTrainingActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.databind.nsvListenRoot.smoothScrollTo(0, 0)
    }
}
