/*
 * Draws a vertical quick-index bar with one row per IndexHeader and highlights the row at
 * touchIndex. setBookIndexHeadersForList builds the headers from a string list, taking every entry
 * or every fifth when there are more than 40, and sets the layout params. itemHeight is the
 * measured height divided by the header count, computed there and in onSizeChanged. Touch maps y
 * to a row, vibrates and notifies the listener. setmTouchIndex and setmTouchIndexSimple move the
 * highlight from outside by list position or by key.
 */
package cn.telleto.android.digitize.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.IndexHeader
import welderex.hub.OnLetterUpdateListener

/**
 * 列表快速索引控件
 * 索引超过40个时，显示成1，5个一间隔
 */
class QuickIndexBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Both stay 0 until headers exist. itemHeight is then the measured height divided by the
     * header count.
     */
    private var viewWidth = 0
    private var itemHeight = 0f

    private lateinit var paint: Paint

    private var indicatorWidth = 0f

    //最小高度
    private var minItemHeight = 0f
    private var fontSize = 0

    //字体选中与未选中
    private var selectedTextColor = 0
    private var unselectedTextColor = 0
    private var pressedColor = 0
    private var transparentColor = 0
    //指示器索引
    private var indexHeaders: ArrayList<IndexHeader>? = null
    private var touchIndex = 0

    private val textBounds = Rect()
    private var listener: OnLetterUpdateListener? = null
    private lateinit var vibrator: Vibrator

    init {
        init(context)
    }

    private fun init(context: Context) {
        val density = context.resources.displayMetrics.density
        // Converts dp to px with +0.5 rounding, for example density 3 gives 60.5.
        indicatorWidth = 20 * density + 0.5f
        minItemHeight = 16 * density + 0.5f
        fontSize = 10
        selectedTextColor = ContextCompat.getColor(context, R.color.color_text_index_indicator_select)
        unselectedTextColor = ContextCompat.getColor(context, R.color.color_text_index_indicator_unselect)
        pressedColor = ContextCompat.getColor(context, R.color.color_index_indicator_pressed)
        transparentColor = ContextCompat.getColor(context, R.color.base_transparent)

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(unselectedTextColor)
        val scale = context.resources.displayMetrics.scaledDensity
        // The size is given in sp, so 10 sp at scaledDensity 3 gives 30 px.
        paint.setTextSize((fontSize * scale + 0.5f).toInt().toFloat())
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (indexHeaders != null) {
            for (i in indexHeaders!!.indices) {
                val bookIndexInfo: IndexHeader = indexHeaders!![i]

                var indicator: String? = bookIndexInfo.title
                // Titles longer than 5 characters keep only their digits, for example "Chapter12"
                // → "12". A title with no digits becomes empty and draws no text.
                if (indicator != null && indicator.length > 5) {
                    indicator = indicator.filter { it.isDigit() }
                }
                if (indicator != null) {
                    //x轴位置居中
                    val textX = (viewWidth / 2f - paint.measureText(indicator) / 2).toInt()

                    //计算y轴
                    val textLength = indicator.length
                    paint.getTextBounds(indicator, 0, textLength, textBounds)
                    val textHeight = textBounds.height()
                    val textY = (itemHeight * i + (textHeight / 2f + itemHeight / 2)).toInt()

                    // One paint is used for both the row background and the text, so its colour is
                    // set before each draw.
                    paint.setColor(if ((touchIndex == i)) pressedColor else transparentColor)
                    canvas.drawRoundRect(
                        0f,
                        i * itemHeight,
                        viewWidth.toFloat(),
                        i * itemHeight + itemHeight,
                        10f,
                        10f,
                        paint
                    )
                    paint.setColor(if ((touchIndex == i)) selectedTextColor else unselectedTextColor)
                    canvas.drawText(indicator, textX.toFloat(), textY.toFloat(), paint)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (indexHeaders == null) {
            return
        }

        // Uses the measured size rather than w and h.
        viewWidth = this.measuredWidth
        var totalHeight: Float = 1f * this.measuredHeight
        itemHeight = totalHeight / indexHeaders!!.size
    }

    @Suppress("DEPRECATION")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Consumes touches even with no headers.
        if (indexHeaders == null) {
            return true
        }

        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The row is y / itemHeight truncated, for example y 95 with itemHeight 40 gives
                // row 2. Staying on the same row does nothing, so vibration and the callback fire
                // once per row change, and only when a listener is set.
                val index = (y / itemHeight).toInt()
                if ((index >= 0) && (index < indexHeaders!!.size) && (index != touchIndex)) {
                    touchIndex = index
                    if (listener != null) {
                        vibrator.vibrate(25L)
                        listener!!.onLetterUpdate(indexHeaders!![index])
                    }
                    this.invalidate()
                }
                // Keeps the parent from stealing the drag until UP or CANCEL releases it.
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val index = (y / itemHeight).toInt()
                if ((index >= 0) && (index < indexHeaders!!.size) && (index != touchIndex)) {
                    touchIndex = index
                    if (listener != null) {
                        vibrator.vibrate(25L)
                        listener!!.onLetterUpdate(indexHeaders!![index])
                    }
                    this.invalidate()
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
                listener?.onTouchReleased()
                return true
            }

            else -> return true
        }


    }

    /**
     * 根据 5 个数据一间隔+ bookIndexInfoList决定是否采用间隔方式
     *
     * @param bookIndexInfos 目录列表
     */
    fun setBookIndexHeadersForList(bookIndexInfos: List<String>?) {
        //记住当前touchIndex ，备用
        val tempTouchIndex = touchIndex
        // The previous highlight is saved and put back at the end if it was non-zero. A null list
        // returns here with touchIndex at 0 and the old headers untouched.
        touchIndex = 0
        if (bookIndexInfos == null) {
            return
        }

        // With begin 5 the counter reaches 5 at i=4, 9, 14 and so on. For example, 45 entries give
        // 9 headers with listPosition 4..44, while 40 or fewer keep every entry.
        val isNeedSpaceShow = bookIndexInfos.size > 40
        if (indexHeaders == null) {
            indexHeaders = ArrayList<IndexHeader>()
        } else {
            indexHeaders!!.clear()
        }

        var begin = 1
        if (isNeedSpaceShow) {
            begin = 5
        }
        var index = 0
        var i = 0
        val n = bookIndexInfos.size
        while (i < n) {
            index++
            if (index == begin) {
                val info = bookIndexInfos[i]
                val bookIndexInfo = IndexHeader()
                // index holds the header row; listPosition holds the position in the source list.
                bookIndexInfo.index = indexHeaders!!.size
                bookIndexInfo.title = info
                bookIndexInfo.key = info
                bookIndexInfo.listPosition = i
                indexHeaders!!.add(bookIndexInfo)
                index = 0
            }
            i++
        }

        invalidate()
        val params = this.layoutParams
        params.width = indicatorWidth.toInt()
        // Requires the view to already have layout params. The height is minItemHeight ×
        // min(count, 30), and the width is indicatorWidth.
        params.height = (minItemHeight * (if (indexHeaders!!.size > 30) 30 else indexHeaders!!.size)).toInt()
        this.layoutParams = params
        // If the view is already measured, itemHeight is recomputed at once from the current
        // height for the new count. onSizeChanged updates it again only when the size changes.
        if (this.measuredHeight > 0) {
            viewWidth = this.measuredWidth
            itemHeight = 1f * this.measuredHeight / indexHeaders!!.size
        }

        //之前有赋值
        if (tempTouchIndex != 0) {
            // A restored index past the new row count highlights no row.
            touchIndex = tempTouchIndex
            invalidate()
        }
    }

    fun setFontSize(fontSize: Int) {
        // The size is taken in sp and converted with the same rounding as init.
        this.fontSize = fontSize
        val scale = resources.displayMetrics.scaledDensity
        paint.setTextSize((fontSize * scale + 0.5f).toInt().toFloat())
        invalidate()
    }


    fun setOnLetterUpdateListener(listener: OnLetterUpdateListener) {
        this.listener = listener
    }

    /**
     * Finds the header whose listPosition is at most the given position while the next header's is
     * greater, and the last header covers everything beyond. For example, with positions 4, 9, 14,
     * position 11 selects the row at 9. A position before the first header matches nothing and
     * leaves touchIndex unchanged.
     */
    fun setmTouchIndex(listPosition: Int) {
        val indexList = indexHeaders
        if (indexList == null) {
            return
        }

        val size = indexList.size
        for (i in 0..<size) {
            val item = indexList[i]
            if (i == size - 1) {
                if (item.listPosition <= listPosition) {
                    touchIndex = item.index
                    listener?.onLetterUpdate(item)
                    break
                }
            } else if (item.listPosition <= listPosition) {
                val nextIndexItem = indexList[i + 1]
                if (nextIndexItem.listPosition > listPosition) {
                    touchIndex = item.index
                    listener?.onLetterUpdate(item)
                    break
                }
            }
        }
        invalidate()
    }

    fun setmTouchIndexSimple(key: String) {
        // A key with no matching header selects row 0.
        touchIndex = indexHeaders?.firstOrNull { it.key == key }?.index ?: 0
        invalidate()
    }
}
