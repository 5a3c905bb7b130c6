/*
 * Implements a no-argument function that finishes a snapshot on the activity's player fragment.
 */
package cn.telleto.android.digitize.module.home.ui

/**
 * 视频截屏功能
 */
internal class SnapShotCallback(private val activity: VideoPlayerActivity1):() -> Unit {
    override fun invoke() {


        // Does nothing while the activity's playerFragment is null.
        activity.playerFragment?.completeSnapShot()
    }

}
