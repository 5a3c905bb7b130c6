/*
 * Decodes a base64 image into the caller's bitmap ref and writes the stripped base64 text back
 * into imgData.
 */
package cn.telleto.android.digitize.module.pdf

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import kotlin.jvm.internal.Ref

internal fun decodeSharePicture(
        imgData: Ref.ObjectRef<String>,
        bitmap: Ref.ObjectRef<Bitmap?>
) {
    imgData.element = imgData.element.substring(imgData.element.indexOf("base64,") + 7)
    val b = Base64.decode(imgData.element, 0)
    // If the bytes cannot be decoded, decodeByteArray returns null and bitmap.element becomes
    // null.
    bitmap.element = BitmapFactory.decodeByteArray(b, 0, b.size)
}
