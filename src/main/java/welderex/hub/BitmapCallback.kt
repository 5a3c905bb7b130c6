// The app's bitmap callback: told when the clipped or captured picture is ready, and when the user asks to take it again.
package welderex.hub

import android.graphics.Bitmap

interface BitmapCallback {
    fun onBitmapReady(bitmap: Bitmap)

    /** The user dropped the picture to take another; receivers without a capture to restart keep this default. */
    fun onRetry() {}
}
