/*
 * Shows a loaded photo bitmap in the activity, marks it ready in the view model, keeps it on the
 * activity and starts text recognition on it; a failed load is ignored.
 */
package welderex.hub

import android.graphics.Bitmap

import com.welderex.lib.ocr.PhotoTranslationActivity

class PhotoOcrCallback(private val activity: PhotoTranslationActivity) : OcrResultListener {
    override fun onBitmapReady(bitmap: Bitmap) {
        activity.getBinding().photoImage.setImageBitmap(bitmap)
        activity.getViewModel().waitingForPhoto.postValue(false)
        activity.getViewModel().photoReady.postValue(true)
        activity.photoBitmap = bitmap
        activity.ocr.recognize(bitmap, PhotoOcrCallback2(activity))
    }

    override fun onBitmapFailed() {
    }
}
