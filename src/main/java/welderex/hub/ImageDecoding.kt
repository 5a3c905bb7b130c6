package welderex.hub

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.Image
import android.net.Uri

/** Decodes a captured camera frame (JPEG in its first plane) and closes the image; null when there is no frame. */
fun Image?.decodeAndClose(): Bitmap? {
    val image = this ?: return null
    return try {
        val buffer = image.planes[0].buffer
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } finally {
        image.close()
    }
}

/** The picked image at [uri] as a mutable bitmap ([ImageUtils.decodeUriBitmap]). */
fun Context.decodeUriBitmap(uri: Uri): Bitmap? = ImageUtils.decodeUriBitmap(this, uri)
