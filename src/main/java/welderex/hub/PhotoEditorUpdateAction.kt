package welderex.hub

import com.welderex.lib.ocr.PhotoEditorActivity

class PhotoEditorUpdateAction(
    private val activity: PhotoEditorActivity
) : () -> Unit {

    /**
     * Each invocation calls startCamera on the activity this object holds.
     */
    override fun invoke() {
        activity.startCamera()
    }
}
