package welderex.hub

import com.welderex.lib.ocr.PhotoEditorActivity

/** Run when the camera permission is refused: the photo editor cannot preview, so it closes. */
class PermissionDeniedAction(private val activity: PhotoEditorActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
