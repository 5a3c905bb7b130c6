package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity

/**
 * Runs when the listening task is finished (its finish event is true): the page scrolls down to
 * its end, where the result shows, as an answered exam page scrolls to its detail. [kind] is the
 * page's id for this runnable; ContinueEventRunnable is its counterpart for going on.
 */
class FinishEventRunnable(private val activity: ListenTrainingActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.databind.nsvListenRoot.fullScroll(View.FOCUS_DOWN)
    }
}
