/*
 * Strips the text up to "base64,", writes it back into the shared ref, and decodes the rest into a
 * bitmap.
 */
package cn.telleto.android.digitize.module.pdf

import android.graphics.BitmapFactory
import android.util.Base64

import kotlin.jvm.internal.Ref

internal fun decodeSavedPicture(imgData: Ref.ObjectRef<String>) = run {
    // Without "base64," indexOf gives -1, so -1 + 7 = 6 and the first six characters are dropped.
    imgData.element = imgData.element.substring(imgData.element.indexOf("base64,") + 7)
    val b = Base64.decode(imgData.element, 0)
    BitmapFactory.decodeByteArray(b, 0, b.size)?.let { }
}
