/*
 * Releases the activity's player fragment when invoked, and does nothing if that fragment is null.
 */
package cn.telleto.android.digitize.module.home.ui

class ReleaseVideoPlayer1Action(private val activity: VideoPlayerActivity1) : () -> Unit {
    override fun invoke() {
        activity.playerFragment?.release()
    }
}
