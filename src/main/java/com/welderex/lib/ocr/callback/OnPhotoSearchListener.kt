// The OCR module's photo-search callback: what the app does with the words and translations read from a photo, as OcrPhotoListenerImpl implements it.
package com.welderex.lib.ocr.callback

import android.graphics.Bitmap
import com.welderex.framework.base.AppBaseActivity

interface OnPhotoSearchListener {
    /** The dictionary the found words are looked up in. */
    fun getDtype(): String

    /** The text lines the on-device recognizer read; [resultDismissCallback] is told when the result closes. */
    fun onTextHmsResult(activity: AppBaseActivity, result: MutableList<String>, resultDismissCallback: ((Boolean) -> Unit)?)

    /** The recognized text blocks of the other recognizer. */
    fun onTextResult(activity: AppBaseActivity, result: ArrayList<Any>, dis: ((Boolean) -> Unit)?)

    /** The picture shown by the camera tutorial. */
    fun onToturialImage(): Bitmap

    /** The translated labels of a photo translation. */
    fun onTranslateResult(activity: AppBaseActivity, lebels: MutableList<Any>, dis: ((Boolean) -> Unit)?)

    /** Recognition failed. */
    fun onOcrFail()
}
