/*
 * Function object that calls handleAction on the held activity when invoked.
 */
package welderex.hub

import com.welderex.lib.ocr.PhotoHmsTranslationActivity

internal class PhotoTranslationAction(val activity: PhotoHmsTranslationActivity) :
    () -> Unit {
    override fun invoke() {
        activity.handleAction()
    }
}
