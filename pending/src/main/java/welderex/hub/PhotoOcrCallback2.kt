/*
 * Handles OCR outcomes for the photo translation screen. On success it launches a coroutine in the
 * view model's scope that decodes the raw boxes with the predictor's word labels. It then maps
 * each box's corner points from image coordinates to on-screen coordinates, passes the boxes to
 * the points overlay and shows it. Outside that coroutine, success and failure both recycle the
 * activity's bitmap and post false to the modified flag; failure also closes the text-search
 * listener and saves the view model.
 */
package welderex.hub

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.viewModelScope
import com.welderex.lib.ocr.PhotoTranslationActivity
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.bean.OcrResult
import com.welderex.lib.ocr.widget.PointsTextView
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.launch

class PhotoOcrCallback2(val activity: PhotoTranslationActivity) : OcrRecognizeCallback {
    override fun onResult(result: OcrResult) {
        val imgWithBox = result.imgWithBox
        val inferenceTime = result.inferenceTime
        val outputRawResult: ArrayList<BoxResult> = result.outputRawResult
        val texts = activity.ocr.predictor.wordLabels
        activity.viewModel.viewModelScope.launch {
            OcrResultDecoder.decode(outputRawResult, { datas ->
                val outputRawResult = ArrayList(datas)
                // The decoded list replaces the result's raw list, so the mapping loop and the
                // overlay both see decoded boxes.
                result.outputRawResult = outputRawResult
                for (res in result.outputRawResult) {
                    val points = ArrayList<Point>(res.points.size)
                    for (ii in res.points) {
                        // 把原图上的坐标映射为控件中实际显示的坐标
                        val x = ii.x.toFloat()
                        val y = ii.y.toFloat()
                        val iv = activity.mDataBinding.photoEditorView

                        val m: Matrix = iv.imageMatrix
                        val d: Drawable = iv.getDrawable()
                        val drawableBoundW = d.getIntrinsicWidth()
                        val drawableBoundH = d.getIntrinsicHeight()
                        val drawableW = iv.getWidth()
                        val drawableH = iv.getHeight()
                        val dd = floatArrayOf(x, y)
                        // mapPoints applies the view's image matrix to dd in place; for example, a
                        // matrix scaling by 0.5 and translating by (10, 0) turns (200, 100) into
                        // (110, 50).
                        m.mapPoints(dd)
                        // toInt truncates toward zero, so 110.9 becomes 110.
                        val p = Point(dd[0].toInt(), dd[1].toInt())
                        points.add(p)
                    }
                    res.mappedPoints = points
                }
                val pointsView: PointsTextView = activity.mDataBinding.pointsTextView
                pointsView.ocrResults = result.outputRawResult
                pointsView.invalidate()
                // The overlay is made visible only after its results are set and it is
                // invalidated.
                activity.mDataBinding.pointsTextView.visibility = View.VISIBLE
            }, texts)
        }
        WelderexLogApi.error(activity.getLogTag(), "识别耗时：$inferenceTime")
        if (activity.bitmap != null) {
            activity.bitmap!!.recycle()
        }
        // postValue hands the value to the main thread rather than setting it directly.
        activity.viewModel.modified.postValue(false)
    }

    override fun onFail(e: Throwable) {
        if (activity.bitmap != null) {
            activity.bitmap!!.recycle()
        }
        // Nothing is closed when either the module instance or its listener is null.
        WelderexOcrPpModule.INSTANCE?.photoTextSearchListener?.close()
        activity.viewModel.save()
        activity.viewModel.modified.postValue(false)
    }
}
