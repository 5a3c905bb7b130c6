/*
 * Keeps one shared Coil ImageLoader and offers stream copy helpers. The loader comes from the
 * application context when it is a SourceProvider; otherwise a default one is built. The second
 * null check inside synchronized lets racing first callers reuse the stored loader.
 */
package welderex.hub

import android.content.Context
import coil.ImageLoader
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

object ImageLoaderHolder {
    private var imageLoader: ImageLoader? = null

    @JvmStatic
    fun getImageLoader(context: Context): ImageLoader {
        return imageLoader ?: synchronized(this) {
            imageLoader ?: run {
                // A null application context fails the cast and falls through to the default
                // builder.
                val applicationContext: Context? = context.applicationContext
                val imageProvider = applicationContext as? SourceProvider
                val imageLoaderTemp: ImageLoader = if (imageProvider != null) {
                    imageProvider.getSource()
                } else {
                    ImageLoader.Builder(context).build()
                }
                imageLoader = imageLoaderTemp
                imageLoaderTemp
            }
        }
    }

    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = getImageLoader(context)

    @JvmStatic
    fun copyTo(input: InputStream, out: OutputStream) {
        val buffer = ByteArray(8 * 1024)
        var bytes: Int = input.read(buffer)
        // read returns -1 at end of stream; neither stream is closed, so the caller owns both.
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytes = input.read(buffer)
        }
    }

    @JvmStatic
    fun readBytes(input: InputStream): ByteArray {
        // The size is only a starting hint of at least 8 KiB; the buffer grows as needed.
        val buffer =
            ByteArrayOutputStream(Integer.max(8 * 1024, input.available()))
        copyTo(input, buffer)
        return buffer.toByteArray()
    }
}
