/*
 * Contract for opening a search with strings and an optional completion handler, returning an
 * optional bitmap, and closing or clearing.
 */
package welderex.hub

import android.graphics.Bitmap
import com.welderex.lib.ocr.PhotoEditorActivity

interface PhotoTextSearchListener {
    fun open(
        thisObject: PhotoEditorActivity,
        searchStrings: java.util.ArrayList<String>,
        thisHandler: PhotoEditorCompletionHandler?
    )
    fun getBitmap(): Bitmap?
    fun close()
    fun clear()
}
