/*
 * Renders an HTML string as a vertical column with one character per row, each row centred
 * horizontally in the content width. setHtmlText and setTextSize call layoutText. layoutText
 * parses the markup and splits the result into single-character pieces that keep copies of their
 * spans, then builds one StaticLayout per piece. lines and lineWidths are parallel lists indexed
 * by character, and maxCharWidth and maxCharHeight are derived from them. onMeasure sizes the view
 * as the widest character by the character count times the tallest, and onDraw steps each row down
 * by maxCharHeight. Both therefore rely on layoutText having run after the last change of text or
 * size.
 */
package cn.telleto.android.digitize.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.core.text.HtmlCompat

import welderex.hub.LayoutMath
import welderex.hub.StaticLayoutBuilders
import welderex.hub.Styleables

import kotlin.math.ceil

/**
 * 逐字竖排显示的HTML文本视图，每个字符水平居中
 */
class HtmlMultiLineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared by every per-character layout and by measureText. The size and colour set here are
     * defaults that the XML attributes in init can override.
     */
    private val paint = TextPaint().apply {
        color = Color.BLACK
        textSize = 48f
        isAntiAlias = true
    }

    /**
     * Holds one layout per character of the parsed text. lineWidths holds the drawn width at the
     * same index, and onDraw reads the two lists in step.
     */
    private var lines: List<StaticLayout> = emptyList()
    private var lineWidths: List<Float> = emptyList()

    /**
     * The widest entry of lineWidths. It is written only by layoutText, and onMeasure rounds it up
     * to get the content width.
     */
    @get:VisibleForTesting
    internal var maxCharWidth = 0f
        private set

    /**
     * The tallest per-character layout. If the parsed text comes out empty while html is not, it
     * falls back to the height of a layout for "A".
     */
    @get:VisibleForTesting
    internal var maxCharHeight = 0f
        private set

    private var html: String = ""

    /**
     * Identical input returns early without re-parsing. layoutText runs before requestLayout so
     * that the next onMeasure sees the new sizes.
     */
    fun setHtmlText(html: String) {
        if (html == this.html) return

        this.html = html
        layoutText()
        requestLayout()
        invalidate()
    }

    private var sampleText: String? = null

    init {
        if (attrs != null) {
            // Attribute 0 is read as the sample text and attribute 1 as the colour. Attribute 2 is
            // read as a pixel text size, which keeps the current 48 when absent.
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, Styleables.HtmlMultiLineTextView)
            sampleText = typedArray.getString(0)
            paint.textSize = typedArray.getDimensionPixelSize(
                2, paint.textSize.toInt()
            ).toFloat()
            paint.color = typedArray.getColor(1, Color.BLACK)
            typedArray.recycle()
        }

        // Only the layout editor preview gets text at construction, either the sample attribute or
        // the fixed fallback. At runtime the view stays empty until setHtmlText is called.
        if (isInEditMode) {
            setHtmlText(sampleText ?: "竖排文本")
        }
    }

    private fun layoutText() {
        // Empty input clears everything to zero, so onMeasure falls back to a height of textSize ×
        // 1.5.
        if (android.text.TextUtils.isEmpty(html)) {
            lines = emptyList()
            lineWidths = emptyList()
            maxCharHeight = 0f
            maxCharWidth = 0f
            return
        }

        // 解析HTML为Spanned
        val sourceText: Spanned = try {
            if (android.text.TextUtils.isEmpty(html)) {
                null
            } else {
                HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        } catch (e: Exception) {
            // On a parse failure the raw markup string is shown as plain text with no spans.
            Log.e("HtmlTextView", "HTML解析失败: ${e.message}")
            SpannableStringBuilder(html)
        } ?: SpannableStringBuilder(html)

        // 默认字符高度
        val textUnitHeight = createStaticLayout("A").height.toFloat()

        lines = mutableListOf()
        lineWidths = mutableListOf()
        for (i in 0 until sourceText.length) {
            val charSequence = if (i < sourceText.length) {
                val builder = SpannableStringBuilder(sourceText.subSequence(i, i + 1))
                // getSpans returns every span touching character i, and its bounds are clamped to
                // the one-character piece. For example, a bold span over 2..6 seen at i=4 gives
                // start 0 and end 1. A clamp that leaves nothing, with start not below end, is
                // skipped.
                sourceText.getSpans(i, i + 1, Any::class.java).forEach { span ->
                    val start = sourceText.getSpanStart(span)
                    val end = sourceText.getSpanEnd(span)
                    val flags = sourceText.getSpanFlags(span)

                    val adjustedStart = if (start < i) 0 else start - i
                    val adjustedEnd = if (end > i + 1) 1 else end - i

                    if (adjustedStart < adjustedEnd) {
                        try {
                            // Known span types get fresh instances, and any other span object is
                            // attached as is. A failure on one span is logged and the loop moves
                            // to the next.
                            builder.setSpan(copySpan(span), adjustedStart, adjustedEnd, flags)
                        } catch (e: Exception) {
                            Log.w("HtmlTextView", "设置span失败: ${e.message}")
                        }
                    }
                }
                builder
            } else {
                ""
            }

            val layout = createStaticLayout(charSequence)
            lines += layout
            // Uses the laid-out width of the first line. Plain measureText is used only when the
            // layout has no lines.
            val width = if (layout.lineCount > 0) {
                layout.getLineWidth(0)
            } else {
                paint.measureText(charSequence.toString())
            }
            lineWidths += width
        }

        maxCharWidth = lineWidths.maxOrNull() ?: 0f
        maxCharHeight = lines.maxOfOrNull { it.height }?.toFloat() ?: textUnitHeight
    }

    private fun createStaticLayout(charSequence: CharSequence): StaticLayout {
        // The width is the base-paint text width rounded up plus 10 px, for example 27.3 → 28 + 10
        // = 38. Spans such as size spans do not enter this measurement.
        val maxWidth = ceil(paint.measureText(charSequence.toString())).toInt() + 10
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayoutBuilders.obtainStaticLayoutBuilder(charSequence, charSequence.length, paint, maxWidth).build()
        } else {
            @Suppress("DEPRECATION") StaticLayout(
                charSequence, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (lines.isNotEmpty()) {
            var translationY = paddingTop.toFloat()
            // Each row starts at paddingTop plus index × maxCharHeight. Its x places the
            // character's width in the middle of the content width, for example content 100 and
            // char 40 → paddingLeft + 30. LayoutMath.centerOffset supplies the y from
            // maxCharHeight, the layout height, 2f and the row top.
            val width = width - paddingLeft - paddingRight

            lines.forEachIndexed { index, layout ->
                val lineWidth = lineWidths.getOrNull(index) ?: 0f
                val xOffset = paddingLeft.toFloat()
                canvas.save()
                canvas.translate(
                    xOffset + (width - lineWidth) / 2,
                    LayoutMath.centerOffset(maxCharHeight, layout.height, 2f, translationY)
                )
                layout.draw(canvas)
                canvas.restore()
                translationY += maxCharHeight
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Width is ceil(maxCharWidth) plus horizontal padding. Height is ceil(count ×
        // maxCharHeight) plus vertical padding, for example 3 characters of 56 px → 168. With no
        // lines the height is textSize × 1.5, for example 48 → 72.
        val contentWidth = ceil(maxCharWidth).toInt()
        val width = contentWidth + paddingLeft + paddingRight
        val height = if (lines.isNotEmpty()) {
            // 多行文本的高度为行数乘以最大字符高度
            ceil(
                lines.size * maxCharHeight
            ).toInt() + paddingTop + paddingBottom
        } else {
            // 空文本的默认高度
            (paint.textSize * 1.5f).toInt() + paddingTop + paddingBottom
        }

        // 处理测量规格
        val finalWidth = when (widthMode) {
            // EXACTLY takes the parent's size, AT_MOST clamps the computed size to it, and
            // UNSPECIFIED keeps the computed size.
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> minOf(width, widthSize)
            else -> width
        }

        val finalHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> minOf(height, heightSize)
            else -> height
        }

        setMeasuredDimension(finalWidth, finalHeight)
    }

    // 设置字体大小
    fun setTextSize(size: Float) {
        // Character sizes change with the text size, so the layouts are rebuilt and the view is
        // re-measured.
        paint.textSize = size
        layoutText()
        requestLayout()
        invalidate()
    }

    // 设置文本颜色
    fun setTextColor(color: Int) {
        // Only repaints, without rebuilding layouts or re-measuring.
        paint.color = color
        invalidate()
    }

    // 辅助函数：复制span
    companion object {
        /**
         * Returns new instances for the four listed span types with the same values, and the same
         * object for any other type.
         */
        fun copySpan(span: Any): Any {
            return when (span) {
                is ForegroundColorSpan -> ForegroundColorSpan(span.foregroundColor)
                is StyleSpan -> StyleSpan(span.style)
                is RelativeSizeSpan -> RelativeSizeSpan(span.sizeChange)
                is AbsoluteSizeSpan -> AbsoluteSizeSpan(span.size, span.dip)
                else -> span
            }
        }
    }
}
