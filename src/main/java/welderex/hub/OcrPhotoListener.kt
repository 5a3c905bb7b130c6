/*
 * Handles OCR word capture for PhotoTextSearchListener: open deduplicates the recognized strings
 * and passes the joined text to MultiSearchSplitCoroutine on IO. getBitmap decodes a fixed
 * drawable from the app resources.
 */
package welderex.hub

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowMultiSearch
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.lib.ocr.PhotoEditorActivity
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OcrPhotoListener : PhotoTextSearchListener {
    var searchDialog: DialogWordShowMultiSearch? = null

    /**
     * Resolved on first access, then reused.
     */
    val dictDir by lazy {
        DictResourceCache.findCikuDict(".dict")
    }

    override fun getBitmap(): Bitmap {
        return BitmapFactory.decodeResource(
            BaseApplication.getInstance().resources, R.drawable.tutorial_page4
        )
    }

    override fun open(
        activity: PhotoEditorActivity,
        resultList: ArrayList<String>,
        completionHandler: PhotoEditorCompletionHandler?,
    ) {
        // A visible search dialog makes open a no-op, so a new capture does not start another
        // search over it.
        if (searchDialog?.isVisible == true) {
            return
        }
        if (resultList.isNotEmpty()) {
            // An empty result list does nothing. Otherwise distinct keeps the first-seen order and
            // joinToString uses ", ", so ["apple","pear","apple"] gives "apple, pear".
            val text = resultList.distinct().joinToString()
            WelderexLogApi.error("OcrPhotoListenerImpl", "摄像头取词结果:$text")
            activity.launch(Dispatchers.IO) {
                MultiSearchSplitCoroutine(
                    this@OcrPhotoListener,
                    text, completionHandler, activity
                ).split()
            }
        }
    }

    override fun close() {
    }

    override fun clear() {
    }
}
