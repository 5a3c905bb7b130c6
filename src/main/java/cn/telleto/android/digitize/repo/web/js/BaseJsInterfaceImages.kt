package cn.telleto.android.digitize.repo.web.js

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import cn.telleto.android.digitize.repo.system.saveImageToGallery
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.log.api.WelderexLogApi

// Image helpers of the page bridge: share and save pictures handed over as base64 data or a URL.

private const val IMAGE_TAG = "BaseJsInterface"

/** Downloads the picture at [url] into [filePath]; the saved path, or null when it failed. */
fun downloadPictureTo(url: String?, filePath: String): String? =
    if (url.isNullOrEmpty()) null else WelderexAppRequestApi.downloadFileRequest(url, filePath)

/** Decodes base64 image data, with or without a "data:image/...;base64," prefix; null when it isn't an image. */
fun decodeBase64Bitmap(data: String): Bitmap? = try {
    val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
} catch (e: IllegalArgumentException) {
    WelderexLogApi.exception(IMAGE_TAG, e, "decodeBase64Bitmap()")
    null
}

/** The picture at [url], or null when it can't be downloaded or decoded. */
fun downloadBitmap(url: String): Bitmap? {
    val bytes = WelderexAppRequestApi.downloadFileRequest(url) ?: return null
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/** Saves base64 image data to the gallery from the page's activity. */
fun BaseJsInterface.saveBase64Image(data: String) {
    val bitmap = decodeBase64Bitmap(data) ?: return
    saveImageToGallery(context, bitmap, null)
}

/** Downloads the picture at [url] and saves it to the gallery from the page's activity. */
fun BaseJsInterface.saveRemoteImage(url: String) {
    val bitmap = downloadBitmap(url) ?: return
    saveImageToGallery(context, bitmap, null)
}
