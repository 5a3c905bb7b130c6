// The app's VideoPlayerCallback: Events of the video player screen, handed to the page that shows the player.
package welderex.hub

import android.graphics.Bitmap

interface VideoPlayerCallback {
    fun onPlayNext()

    /** A frame captured from the playing video. */
    fun onSnapShot(bitmap: Bitmap?)

    fun onShowVideoTag(position: Int, show: Boolean)

    fun onComplete()

    fun onToggleOrientation()

    fun onShowCoursePopup(position: Int)
}
