/*
 * Turns the strokes drawn over a photo into a text-recognition request. highlightRegions hides the
 * drawing view and merges the bounds of every drawn path into one area. If anything was drawn, it
 * takes a screenshot of the photo view on the IO dispatcher, crops it around that area, stores the
 * crop on the activity and hands it to the HMS ML analyzer, whose success and failure listeners
 * take over. If nothing was drawn, it closes the search listener and resets editing. The drawing
 * view is shown again at the end on every path.
 */
package welderex.hub

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.ocr.PhotoEditorActivity
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.photoeditor.DrawingView
import com.welderex.log.api.WelderexLogApi
import com.huawei.hms.mlsdk.common.MLFrame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 截取涂抹区域并识别其中的文字
 */
class PhotoTextHighlighter(private val drawingView: DrawingView, context: PhotoEditorActivity) {
    private val activity = context

    suspend fun highlightRegions() {
        drawingView.visibility = View.GONE
        activity.viewModel.loading.postValue(true)

        val area = Rect()
        // Unions the bounds of each non-null shape's path, rounded outward to whole pixels; an
        // empty union means nothing was drawn.
        drawingView.drawShapes.filterNotNull().mapNotNull { it.shape }.map {
            val rectMajor = RectF().apply {
                it.path.computeBounds(this, true)
            }
            val rect = Rect().apply {
                rectMajor.roundOut(this)
            }
            area.union(rect)
        }
        if (!area.isEmpty) {
            withContext(Dispatchers.IO) {
                // 获取指定区域的位图对象
                val view = activity.binding.photoEditorView
                val startTime = System.currentTimeMillis()
                val value = WelderexAppUiApi.getViewScreenShot(view)?.let { screenShot ->
                    // 微调
                    val margin = activity.mPhotoEditorView.drawingView.paintScaleFactor * activity.brushSize
                    val padding = margin.toInt()
                    // Left is padded by the full margin and top by half of it, and both are
                    // clamped at the bitmap's edge.
                    var left = area.left - padding
                    if (left < 0) {
                        left = 0
                    }
                    var top = area.top - padding / 2
                    if (top < 0) {
                        top = 0
                    }
                    // Width adds padding on both sides, is at least twice the margin and is cut to
                    // fit the screenshot. E.g. margin 20, area x from 100 to 160 and screenshot
                    // width 170 give left 80 and width 100, which is cut to 90.
                    var width = padding * 2 + area.width()
                    if (width < (2 * margin).toInt()) {
                        width = (2 * margin).toInt()
                    }
                    if (width > screenShot.width - left) {
                        width = screenShot.width - left
                    }
                    // Height adds one padding in total, is at least 1.5 times the margin and is
                    // cut to fit the screenshot.
                    var height = area.height() + padding
                    if (height < (margin * 1.5).toInt()) {
                        height = (margin * 1.5).toInt()
                    }
                    if (height > screenShot.height - top) {
                        height = screenShot.height - top
                    }
                    Bitmap.createBitmap(screenShot, left, top, width, height)
                }
                val elapsed = System.currentTimeMillis() - startTime
                WelderexLogApi.debug(activity.logTag(), "getBitmapFromView() copy [$elapsed]")
                // With no screenshot, the IO block ends early after clearing loading; the drawing
                // view is still made visible below.
                val bitmap = value ?: run {
                    activity.viewModel.loading.postValue(false)
                    return@withContext
                }
                activity.currentBitmap = bitmap
                activity.viewModel.editingMode.postValue(false)
                val frame = MLFrame.fromBitmap(bitmap)
                // Recognition runs asynchronously, so this method returns before any result
                // arrives, and the listeners handle the outcome.
                val task = activity.analyzerLazy.asyncAnalyseFrame(frame)
                task.addOnSuccessListener(AnalyzeSuccessListener(activity))
                task.addOnFailureListener(AnalyzeFailureListener(activity))
            }
        } else {
            WelderexOcrPpModule.photoTextSearchListener?.close()
            activity.viewModel.resetEdit()
            activity.viewModel.loading.postValue(false)
        }
        drawingView.visibility = View.VISIBLE
    }
}
