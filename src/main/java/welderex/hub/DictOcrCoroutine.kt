/*
 * Runs one OCR pass over a camera preview frame and updates the fragment's word display with the
 * outcome. On the IO dispatcher, the NV21 bytes are cropped to previewRect and compressed to JPEG,
 * then decoded, turned gray and rotated. The fragment's Tesseract engine then reads the image in
 * one of three ways, chosen by its mode. The recognised string, or null, is awaited, and the
 * fragment's failCount, wordShowView and tv_target then change according to whether text was
 * found. The fragment supplies the engine, preview size and rectangle, so these must be set before
 * run is called.
 */
package welderex.hub

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.YuvImage
import android.view.View
import android.widget.TextView
import cn.telleto.android.digitize.module.camera.ui.TextRecognitionFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.googlecode.tesseract.android.TessBaseAPI
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.io.ByteArrayOutputStream
import java.util.regex.Pattern

/**
 * imageBytes may be null, in which case no recognition happens and run takes the failure path.
 */
class DictOcrCoroutine(private val scope: CoroutineScope, private val fragment: TextRecognitionFragment, private val imageBytes: ByteArray?) {
    suspend fun run() {
        // The heavy work runs in an async block on Dispatchers.IO and is awaited at once, so run
        // suspends until recognition ends; the view updates after await run in the coroutine that
        // called run.
        val text = scope.async(Dispatchers.IO) {
            // Stays null unless a mode branch accepts a text, so every early exit below ends in
            // the failure path.
            var result: String? = null

            val tesseractEngine = fragment.getTesseractEngine()
            val previewWidth = fragment.previewWidth
            val previewHeight = fragment.previewHeight
            val previewRect = fragment.previewRect

            imageBytes?.let {
                // The buffer is read as NV21 of previewWidth by previewHeight, and only the part
                // inside previewRect is compressed at JPEG quality 80, so every later step sees
                // just the cropped area.
                val yuvImage = YuvImage(it, ImageFormat.NV21, previewWidth, previewHeight, null)
                val baos = ByteArrayOutputStream()
                if (yuvImage.compressToJpeg(previewRect, 80, baos)) {
                    val jpegByteArray = baos.toByteArray()
                    // decodeByteArray returns null for undecodable data, and a null bitmap skips
                    // all the steps below.
                    val bitmap = BitmapFactory.decodeByteArray(jpegByteArray, 0, baos.size())

                    val grayBitmap: Bitmap? = bitmap?.let {
                        val grayBitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(grayBitmap)
                        val paint = Paint()
                        val colorMatrix = ColorMatrix()
                        // Saturation 0 makes the colour matrix map each pixel to its luminance, so
                        // drawing through this paint gives a gray copy of the same size.
                        colorMatrix.setSaturation(0f)
                        val filter = ColorMatrixColorFilter(colorMatrix)
                        paint.setColorFilter(filter)
                        canvas.drawBitmap(bitmap, 0f, 0f, paint) //绘制
                        grayBitmap
                    }

                    baos.close()

                    grayBitmap?.let {
                        // Rotate image
                        val matrix = Matrix()
                        matrix.reset()
                        matrix.postRotate(90F)
                        // A 90 degree postRotate turns the image clockwise, so the new bitmap has
                        // width and height swapped, and each branch uses these rotated sizes.
                        val rotated = Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)

                        // The engine's mode picks the reading strategy; any value other than 1, 2
                        // or 3 leaves result null.
                        when (tesseractEngine.mode) {
                            3 -> {
                                tesseractEngine.tessBaseApi?.let { tess ->
                                    val width = rotated.width
                                    val height = rotated.height

                                    try {
                                        // stop() halts any recognition still running on this
                                        // engine before the new image and a full-image rectangle
                                        // are set.
                                        tess.stop()
                                        tess.setImage(rotated)
                                        // lets just reset the rectangle
                                        tess.setRectangle(0, 0, width, height)
                                        tess.setPageSegMode(TessBaseAPI.PageSegMode.PSM_SINGLE_BLOCK)

                                        // A single-block pass over the whole image yields word
                                        // boxes, which are checked in order; only the first box
                                        // that TesseractEngine.isRectInBounds accepts is read
                                        // again as a single character.
                                        tess.getWords()?.let {
                                            val rects = it.boxRects

                                            for (r in rects) {
                                                if (TesseractEngine.isRectInBounds(width, height, r)) {
                                                    tess.setRectangle(r.left, r.top, r.width(), r.height())
                                                    tess.setPageSegMode(TessBaseAPI.PageSegMode.PSM_SINGLE_CHAR)
                                                    val hocrText = tess.utF8Text
                                                    val conf = tess.meanConfidence()
                                                    WelderexLogApi.error(TesseractEngine.TAG, "result: $hocrText conf: $conf")
                                                    // only accept the text if a min confidence is reached
                                                    if (conf > 70) {
                                                        result = hocrText
                                                    }
                                                    // no need to consider the other blocks
                                                    break
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // An engine exception here is only logged, and result
                                        // stays null because nothing follows its assignment inside
                                        // the try.
                                        WelderexLogApi.exception(TesseractEngine.TAG, e)
                                    }
                                }
                            }
                            // Unlike mode 3, each in-bounds box is first scored with
                            // meanConfidence, and the first box scoring above 60 is read as a
                            // single character; lower-scoring boxes are skipped and the search
                            // goes on.
                            2 -> {
                                tesseractEngine.tessBaseApi?.let { tess ->
                                    val width = rotated.width
                                    val height = rotated.height

                                    // This branch has no try/catch, so an exception from the
                                    // engine propagates out of await to the caller of run.
                                    tess.stop()
                                    tess.setImage(rotated)
                                    // lets just reset the rectangle
                                    tess.setRectangle(0, 0, width, height)
                                    tess.setPageSegMode(TessBaseAPI.PageSegMode.PSM_SINGLE_BLOCK)
                                    var hocrText: String? = null

                                    val words = tess.words
                                    if (words != null) {
                                        val rects = words.boxRects

                                        for (r in rects) {
                                            if (TesseractEngine.isRectInBounds(width, height, r)) {
                                                tess.setRectangle(r.left, r.top, r.width(), r.height())
                                                val confidence = tess.meanConfidence()
                                                if (confidence > 60) {
                                                    tess.setPageSegMode(TessBaseAPI.PageSegMode.PSM_SINGLE_CHAR)
                                                    hocrText = tess.utF8Text
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    WelderexLogApi.info(TesseractEngine.TAG, "result = $hocrText")
                                    if (!hocrText.isNullOrEmpty()) {
                                        val tempStr = StringBuilder()
                                        // Appending each one-character substring in order rebuilds
                                        // the same characters, so result ends up equal to
                                        // hocrText.
                                        for (i in 0 until hocrText.length) {
                                            var tempStr1 = hocrText.substring(i, i + 1)//截取字符串中的第i个字符
                                            tempStr.append(tempStr1)
                                        }
                                        result = tempStr.toString()
                                    }
                                }
                            }
                            // The whole rotated image is read as one line, and the text is kept
                            // only when meanConfidence is above 60.
                            1 -> {
                                tesseractEngine.tessBaseApi?.let { tess ->
                                    val width = rotated.width
                                    val height = rotated.height

                                    tess.stop()
                                    tess.setImage(rotated)
                                    // lets just reset the rectangle
                                    tess.setRectangle(0, 0, width, height)
                                    tess.setPageSegMode(TessBaseAPI.PageSegMode.PSM_SINGLE_LINE)

                                    val confidence = tess.meanConfidence()
                                    var lineText: String? = tess.utF8Text
                                    WelderexLogApi.error(TesseractEngine.TAG, "conf = $confidence result = $lineText")
                                    if (confidence <= 60) lineText = null
                                    lineText?.let {
                                        if (it.isNotEmpty()) {
                                            val a = it.replace("\n", " ").replace("\t", " ")
                                            // After tabs and newlines become spaces, everything
                                            // except ASCII letters and spaces is removed; for
                                            // example, "it's 3 cats" becomes "its  cats", which
                                            // keeps an empty row between the words when split.
                                            val b = Pattern.compile("[^a-zA-Z ]").matcher(a).replaceAll("")
                                            // 切割
                                            val rows = b.split(" ")
                                            // Fallback pick: with 4 rows it takes index 1, the
                                            // second row, and with 3 rows index 1, the centre row;
                                            // it is kept only if the offset search below matches
                                            // no row.
                                            var middle = if (rows.size % 2 == 0) {
                                                rows[rows.size / 2 - 1]
                                            } else {
                                                rows[(rows.size + 1) / 2 - 1]
                                            }
                                            var start = 0
                                            // Example: "one two three" has 11 letters and (13 -
                                            // 2) / 2 = 5. Offset 5 falls in "two", so the result
                                            // is "two". A negative value matches no row and keeps
                                            // the centre word.
                                            val editDistance = (b.length - (rows.size - 1)) / 2
                                            // start adds only each row's letter count, never the
                                            // separating spaces, which matches editDistance also
                                            // leaving out the rows.size - 1 separators.
                                            for (row in rows) {
                                                if (start <= editDistance && editDistance <= (start + row.length)) {
                                                    middle = row
                                                    break
                                                }
                                                start += row.length
                                            }
                                            result = middle
                                        }
                                    }
                                }
                            }
                        }

                        // The rotated bitmap is recycled once the engine is done with it,
                        // whichever branch ran.
                        rotated.recycle()
                    }
                }
            }

            result
        }.await()
        WelderexLogApi.info(fragment.getLogTag(), "startDictOcrAsyncTask() text = $text")
        // Null or empty text counts as a failure: the fragment is told, failCount grows by one and
        // the word view is hidden.
        if (text.isNullOrEmpty()) {
            fragment.onRecognizeFailed()
            ++fragment.failCount
            fragment.wordShowView?.let {
                it.visibility = View.GONE
            }
        } else {
            // A success resets failCount to 0, so it counts only consecutive failures; the word
            // view is then shown with the text and tv_target is hidden.
            fragment.failCount = 0
            WelderexLogApi.error(fragment.getLogTag(), "")
            fragment.wordShowView?.let {
                it.visibility = View.VISIBLE
            }
            fragment.wordShowView?.let {
                WordShowView2.showWords(it, text, false, fragment.getTesseractEngine())
            }
            (fragment.findCachedViewById(R.id.tv_target) as TextView).visibility = View.GONE
        }
    }
}
