/*
 * Static helpers grouped in one companion object: system-property reading, running a Callable on
 * TaskDispatcher's executor as a ListenableFuture, bitmap decoding, color picks, JSON-path
 * building, animator checks and a level counter. Each helper stands alone and shares no state.
 */
package welderex.hub

import android.animation.Animator
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.concurrent.futures.ResolvableFuture
import androidx.core.graphics.toColorInt
import com.google.common.util.concurrent.ListenableFuture
import java.io.IOException
import java.util.concurrent.Callable
import kotlin.math.sqrt

class ImageUtils {
    companion object {
        @Suppress("NAME_SHADOWING")
        fun getSystemProperty(propName: String): String {
            val line: String
            try {
                val p = Class.forName("android.os.SystemProperties")
                val get = p.getMethod("get", String::class.java, String::class.java)
                line = get.invoke(p, propName, "") as String
            } catch (ex: Exception) {
                return ""
            }
            return line
        }

        /**
         * An exception thrown by the callable, or by the executor refusing the task, completes the
         * future exceptionally instead of propagating.
         */
        fun runAsync(callable: Callable<*>): ListenableFuture<Any?> = TaskDispatcher.executor.let {
                val res = ResolvableFuture.create<Any?>()
                try {
                    it.execute { try { res.set(callable.call()) } catch (e: Exception) { res.setException(e) } }
                } catch (e: Exception) {
                    res.setException(e)
                }
                res
            }

        fun decodeScaledBitmap(context: Context, path: String): Bitmap? {
            var res: Bitmap? = null
            try {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                // This value is the byte count at 4 bytes per pixel, not a pixel count.
                val pixels = (options.outHeight * options.outWidth * 4).toFloat()
                options.inJustDecodeBounds = false
                // Scale down so that the decoded ARGB_8888 bitmap stays within 64 MB
                if (pixels > 6.7108864E7f) {
                    // Scaling by sqrt(limit / bytes) shrinks both sides. Example: 8000x4000 is
                    // 128,000,000 bytes, the factor is about 0.724, and targetDensity is 5792. The
                    // result is about 5792x2896, which is 67,094,528 bytes.
                    val targetDensity = (options.outWidth * sqrt(6.7108864E7f / pixels)).toInt()
                    options.inScaled = true
                    options.inDensity = options.outWidth
                    options.inTargetDensity = if (targetDensity < 0) 0 else targetDensity
                }
                val decoded: Bitmap = BitmapFactory.decodeFile(path, options)
                // The decoded bitmap is rotated by the angle read from the file's EXIF data.
                res = QrBitmapUtils.rotateBitmap(decoded, QrBitmapUtils.readExifRotation(path))
            } catch (e: Exception) {
                // Any decode or rotation failure is logged, and the method returns null.
                Log.e(context.javaClass.name, e.message.toString())
            }
            return res
        }

        fun decodeUriBitmap(context: Context, uri: Uri): Bitmap? {
            var bitmap: Bitmap? = null
            // Returns null below API 28 and for schemes other than content or file.
            // isMutableRequired makes the returned bitmap mutable.
            if (Build.VERSION.SDK_INT >= 28) {
                if (ContentResolver.SCHEME_CONTENT == uri.scheme || ContentResolver.SCHEME_FILE == uri.scheme) {
                    try {
                        bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri)) { decoder, _, _ ->
                            decoder.isMutableRequired = true
                        }
                    } catch (e: IOException) {
                        Log.e(context.javaClass.name, e.message.toString())
                    }
                }
            }
            return bitmap
        }

        fun contrastingTextColor(backgroundColor: Int): Int {
            val red = Color.red(backgroundColor)
            val green = Color.green(backgroundColor)
            val blue = Color.blue(backgroundColor)
            // Uses the 0.299/0.587/0.114 luma weights. Gray (100,100,100) gives 100, which is
            // below 128, so it returns white. Gray (128,128,128) gives 128, so it returns dark
            // #343434.
            return if (red * 0.299 + green * 0.587 + blue * 0.114 < 128) "#FFFFFF".toColorInt() else "#343434".toColorInt()
        }

        /** Samples about a 10x10 grid of opaque pixels and returns the most frequent color, or 0. */
        fun dominantColor(bitmap: Bitmap): Int {
            var dominantColor = 0

            val width = bitmap.width
            val height = bitmap.height
            val sampleSize = 10

            val colorMap = mutableMapOf<Int, Int>()

            // Step is width/10, at least 1, so a side under 10 px samples every pixel. Width 105
            // samples x = 0,10,…,100.
            for (x in 0 until width step maxOf(1, width / sampleSize)) {
                for (y in 0 until height step maxOf(1, height / sampleSize)) {
                    val pixel = bitmap.getPixel(x, y)
                    if (Color.alpha(pixel) < 255) continue

                    // Counting uses getOrDefault, so below API 24 the map stays empty and the
                    // method returns 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        colorMap[pixel] = colorMap.getOrDefault(pixel, 0) + 1
                    }
                }
            }

            // On a tie, the color seen first wins, because mutableMapOf keeps insertion order and
            // maxByOrNull keeps the first maximum.
            colorMap.maxByOrNull { it.value }?.let {
                dominantColor = it.key
            }
            return dominantColor
        }

        /**
         * Walks the first depth levels. Modes 1 and 2 write [index], and modes 3 to 5 write .key.
         * For example, depth 2, modes [1,3], indices [2,0] and keys [null,"name"] give
         * "$[2].name". Other modes add nothing.
         */
        fun buildJsonPath(depth: Int, keys: Array<String?>, modes: IntArray, indices: IntArray): String {
            return buildString {
                append("$")
                for (index in 0 until depth) {
                    when (modes[index]) {
                        1, 2 -> {
                            append('[')
                            append(indices[index])
                            append(']')
                        }
                        // The '.' is appended before the key is checked, so a null key leaves a
                        // bare '.' and skips to the next level.
                        3 -> append('.').append(keys[index] ?: continue)
                        4 -> append('.').append(keys[index] ?: continue)
                        5 -> append('.').append(keys[index] ?: continue)
                    }
                }
            }
        }

        /**
         * Returns false when called with no animators.
         */
        fun anyRunning(vararg animationProperties: Animator) = animationProperties.any {
            it.isRunning
        }

        /**
         * Counts 0 through 14 and wraps: 13 gives 14, while 14, any larger value or any negative
         * value gives 0.
         */
        fun nextLevel(currentLevel: Int) = when(currentLevel) {
            in 0..13 -> currentLevel.inc()
            else -> 0
        }
    }
}
