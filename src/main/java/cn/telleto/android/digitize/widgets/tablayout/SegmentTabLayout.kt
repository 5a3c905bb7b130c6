// Stand-in for the segmented tab bar (FlycoTabLayout's SegmentTabLayout, not served): the members this app calls.
package cn.telleto.android.digitize.widgets.tablayout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import welderex.hub.SelectionListener

/**
 * A row of equal-width text segments. Every tap reports onSelected(position); a tap that moves the
 * selection also reports onCleared(position) first.
 */
class SegmentTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Also set through setOnTabSelectListener. While it is null, a tap only changes the styling.
     */
    @JvmField
    var tabSelectListener: SelectionListener? = null

    private var titles: Array<String> = emptyArray()

    /**
     * Every assignment restyles all segments. There is no range check, so an index with no segment
     * leaves every segment unselected.
     */
    var currentTab: Int = 0
        set(value) {
            field = value
            updateTabStyles()
        }

    val tabCount: Int
        get() = childCount

    init {
        orientation = HORIZONTAL
    }

    fun setOnTabSelectListener(listener: SelectionListener?) {
        tabSelectListener = listener
    }

    /**
     * Rebuilds every segment from data; null gives an empty row. A width of 0 with weight 1 splits
     * the row evenly.
     */
    fun setTabData(data: Array<String>?) {
        titles = data ?: emptyArray()
        removeAllViews()
        titles.forEachIndexed { index, title ->
            val tv = TextView(context)
            tv.text = title
            tv.gravity = Gravity.CENTER
            tv.setOnClickListener { onTabClick(index) }
            addView(tv, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // The selection is kept if it is still in range; otherwise it is reset to 0 through the
        // setter, which restyles. For example, tab 3 selected with new data of 2 titles becomes 0.
        if (currentTab >= titles.size) currentTab = 0 else updateTabStyles()
    }

    private fun onTabClick(index: Int) {
        // onCleared fires only when the selection moves, after currentTab is updated. onSelected
        // fires on every tap, including repeat taps of the current segment.
        if (currentTab != index) {
            currentTab = index
            tabSelectListener?.onCleared(index)
        }
        tabSelectListener?.onSelected(index)
    }

    private fun updateTabStyles() {
        for (i in 0 until childCount) {
            val tv = getChildAt(i) as? TextView ?: continue
            val selected = i == currentTab
            tv.isSelected = selected
            tv.setTextColor(if (selected) Color.WHITE else SELECT_COLOR)
            tv.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The selected segment gets white bold text on a filled background of SELECT_COLOR;
            // the others get text in that color and no background.
            tv.background = if (selected) GradientDrawable().apply { setColor(SELECT_COLOR) } else null
        }
    }

    companion object {
        private val SELECT_COLOR = Color.parseColor("#1E88E5")
    }
}
