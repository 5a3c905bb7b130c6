// The OCR module's translation overlay: paints each recognised text block's translation over that block of the photo.
package com.welderex.lib.ocr.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.huawei.hms.mlsdk.text.MLText

class PointsHmsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /** Fills each block's border, hiding the original text under the translation. */
    val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    /** Draws the translated text. */
    val strokePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
    }

    private var blocks: List<MLText.Block> = emptyList()
    private var borders: List<Rect> = emptyList()
    private var translations: Map<String, String> = emptyMap()

    /**
     * [borders] are the blocks of [mlText] in this view's coordinates, in the same order;
     * [translations] are keyed by the block's index as a string. A block without a translation
     * shows its recognised text.
     */
    fun setData(mlText: MLText, borders: List<Rect>, translations: Map<String, String>) {
        this.blocks = mlText.blocks
        this.borders = borders
        this.translations = translations
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        borders.forEachIndexed { index, rect ->
            val text = translations[index.toString()] ?: blocks.getOrNull(index)?.value
            if (text.isNullOrEmpty() || rect.width() <= 0 || rect.height() <= 0) return@forEachIndexed
            canvas.drawRect(rect, bgPaint)
            val layout = fitLayout(text, rect)
            canvas.save()
            canvas.translate(rect.left.toFloat(), rect.top + (rect.height() - layout.height) / 2f)
            layout.draw(canvas)
            canvas.restore()
        }
    }

    /** The text laid out in the rect's width at the largest size (from the rect's height down) whose height fits. */
    private fun fitLayout(text: String, rect: Rect): StaticLayout {
        var size = rect.height().toFloat()
        var layout: StaticLayout
        do {
            strokePaint.textSize = size
            layout = StaticLayout.Builder.obtain(text, 0, text.length, strokePaint, rect.width())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false)
                .build()
            size *= 0.9f
        } while (layout.height > rect.height() && size > MIN_TEXT_SIZE)
        return layout
    }

    companion object {
        private const val MIN_TEXT_SIZE = 6f
    }
}
