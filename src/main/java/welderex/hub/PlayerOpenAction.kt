/*
 * Adapts a VideoPlayerActivity1 to a no-argument function that starts its lesson playback.
 */
package welderex.hub

import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity1
import kotlin.jvm.functions.Function0

internal class PlayerOpenAction(val activity : VideoPlayerActivity1) : Function0<Unit> {
    override fun invoke() {
        // The argument is always true.
        activity.playLesson(true)
    }
}
