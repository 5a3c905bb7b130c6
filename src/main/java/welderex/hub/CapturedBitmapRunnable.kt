// The app's captured-frame runnable: puts the frame captured from the camera preview into the photo editor.
package welderex.hub

import android.graphics.Bitmap
import com.welderex.lib.ocr.PhotoEditorActivity

class CapturedBitmapRunnable(
    private val kind: Int,
    private val activity: PhotoEditorActivity,
    private val bitmap: Bitmap
) : Runnable {
    override fun run() {
        activity.currentBitmap = bitmap
        activity.mPhotoEditorView.source.setImageBitmap(bitmap)
    }
}
