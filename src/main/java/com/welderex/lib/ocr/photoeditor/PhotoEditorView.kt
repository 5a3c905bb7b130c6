// The OCR module's photo-editor fork: a zoomable photo with the brush layer laid over it.
package com.welderex.lib.ocr.photoeditor

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.welderex.image.zoom.ui.WelderexZoomImageView

class PhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /** The photo being edited. */
    val source: WelderexZoomImageView = WelderexZoomImageView(context).apply {
        id = SOURCE_ID
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /** The brush layer over [source]. */
    @get:JvmName("getDrawingView\$welderex_lib_ocr_recognition_release")
    val drawingView: DrawingView = DrawingView(context)

    private var clipSourceImage = false

    init {
        addView(source, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            addRule(CENTER_IN_PARENT, TRUE)
        })
        addView(drawingView, drawingViewParams())
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        source.setImageBitmap(bitmap)
    }

    /** True keeps the brush layer within the photo's bounds; false lets it cover the whole view. */
    @JvmName("setClipSourceImage\$welderex_lib_ocr_recognition_release")
    fun setClipSourceImage(clip: Boolean) {
        clipSourceImage = clip
        drawingView.layoutParams = drawingViewParams()
    }

    private fun drawingViewParams(): LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            addRule(CENTER_IN_PARENT, TRUE)
            if (clipSourceImage) {
                addRule(ALIGN_TOP, SOURCE_ID)
                addRule(ALIGN_BOTTOM, SOURCE_ID)
                addRule(ALIGN_LEFT, SOURCE_ID)
                addRule(ALIGN_RIGHT, SOURCE_ID)
            }
        }

    companion object {
        private const val SOURCE_ID = 1
    }
}
