/*
 * Downloads the bytes at imgUrl and decodes them into a bitmap, leaving it null when the download
 * returns null or no bytes.
 */
package cn.telleto.android.digitize.module.pdf

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import cn.telleto.android.digitize.repo.network.RequestApi

internal fun savePictureFromUrl(imgUrl: String) {
    val bytes = RequestApi.downloadBytes(imgUrl)
    val tempCanvas: Bitmap? = if (bytes != null && bytes.isNotEmpty()) {
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } else {
        null
    }
}
