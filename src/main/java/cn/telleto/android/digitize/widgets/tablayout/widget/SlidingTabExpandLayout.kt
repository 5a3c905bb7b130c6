// Stand-in for the sliding tab strip bound to a ViewPager (FlycoTabLayout-style, not served): the members this app calls.
package cn.telleto.android.digitize.widgets.tablayout.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.SelectionListener

/**
 * Tabs built from the pager adapter's page titles. Every tap reports onSelected(position); a tap
 * that moves the pager also reports onCleared(position) first. Each tab is a LinearLayout
 * (R.id.tab_view) holding its title (R.id.tv_title) and an expand arrow (R.id.iv_expand).
 */
open class SlidingTabExpandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs), ViewPager.OnPageChangeListener {

    /**
     * The only child of the scroll view, holding one tab per pager page; tabContainer returns the
     * same object.
     */
    @JvmField
    val tabsContainer: LinearLayout = LinearLayout(context)

    @JvmField
    var viewPager: ViewPager? = null

    /**
     * When true, a tab tap moves the pager without animation, because the smooth flag passed is
     * its negation.
     */
    @JvmField
    var snapOnTabClick: Boolean = false

    @JvmField
    var tabSelectListener: SelectionListener? = null

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = SELECT_COLOR }

    val tabContainer: LinearLayout
        get() = tabsContainer

    val tabCount: Int
        get() = tabsContainer.childCount

    /**
     * Set from notifyDataSetChanged and from onPageSelected, so swiping the pager keeps tab
     * colors, scroll position and indicator in step.
     */
    var currentTab: Int = 0
        set(value) {
            field = value
            refreshTabs()
            refreshIndicator()
        }

    init {
        // isFillViewport stretches the container to the strip's width when the tabs are narrower.
        // setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and the
        // indicator is drawn there.
        isFillViewport = true
        setWillNotDraw(false)
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnTabSelectListener(listener: SelectionListener?) {
        tabSelectListener = listener
    }

    fun setViewPager(vp: ViewPager?) {
        // The old pager is unregistered first so that it no longer drives currentTab; the tabs are
        // then rebuilt for the new pager.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = vp
        vp?.addOnPageChangeListener(this)
        notifyDataSetChanged()
    }

    /**
     * Tabs do not follow adapter changes by themselves, so this must be called again after them.
     * With no pager or adapter, the strip is left empty and currentTab unchanged. Null titles
     * become empty text.
     */
    fun notifyDataSetChanged() {
        tabsContainer.removeAllViews()
        val adapter = viewPager?.adapter ?: return
        for (i in 0 until adapter.count) {
            addTab(i, adapter.getPageTitle(i)?.toString() ?: "")
        }
        currentTab = viewPager?.currentItem ?: 0
    }

    private fun addTab(position: Int, title: String) {
        val tab = LinearLayout(context)
        tab.id = R.id.tab_view
        tab.orientation = LinearLayout.HORIZONTAL
        tab.gravity = Gravity.CENTER
        val pad = dp(12f)
        tab.setPadding(pad, 0, pad, 0)
        val tv = TextView(context)
        tv.id = R.id.tv_title
        tv.text = title
        tv.gravity = Gravity.CENTER
        tab.addView(tv)
        val expand = ImageView(context)
        expand.id = R.id.iv_expand
        // The arrow is created invisible and without an image.
        expand.visibility = View.INVISIBLE
        tab.addView(expand)
        // The index is looked up at tap time, so it stays correct if tabs are inserted or removed.
        // A result of -1 means the tab is no longer in the container, and onTabClick ignores it.
        tab.setOnClickListener { onTabClick(tabsContainer.indexOfChild(it)) }
        tabsContainer.addView(tab, position, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
    }

    private fun onTabClick(index: Int) {
        if (index == -1) return
        val vp = viewPager
        if (vp != null && vp.currentItem != index) {
            // currentTab is not set here; the pager change reaches onPageSelected, which sets it.
            // With no pager, a tap only reports onSelected.
            vp.setCurrentItem(index, !snapOnTabClick)
            tabSelectListener?.onCleared(index)
        }
        tabSelectListener?.onSelected(index)
    }

    fun refreshTabs() {
        for (i in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(i)
            val selected = i == currentTab
            tab.isSelected = selected
            // Only the title color shows the selection. isSelected is also set on the tab so that
            // state-based drawables can react.
            tab.findViewById<TextView>(R.id.tv_title)?.setTextColor(if (selected) SELECT_COLOR else Color.DKGRAY)
        }
    }

    fun refreshIndicator() {
        val tab = tabsContainer.getChildAt(currentTab)
        if (tab != null) {
            // Scrolls so the current tab is centred. For example, left 400, tab width 200 and
            // strip width 600 give 400 - 200 = 200. A negative result is clamped to 0.
            smoothScrollTo((tab.left - (width - tab.width) / 2).coerceAtLeast(0), 0)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws a 2dp bar along the bottom, from the current tab's left to its right. Before
        // layout, both edges are 0, so nothing shows.
        val tab = tabsContainer.getChildAt(currentTab) ?: return
        val h = dp(2f)
        canvas.drawRect(tab.left.toFloat(), (height - h).toFloat(), tab.right.toFloat(), height.toFloat(), indicatorPaint)
    }

    /**
     * The indicator does not follow the drag; it moves only when a page is selected.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentTab = position
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Converts dp to pixels and truncates; 12dp at density 2 gives 24px.
     */
    private fun dp(v: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, resources.displayMetrics).toInt()

    companion object {
        private val SELECT_COLOR = Color.parseColor("#1E88E5")

        /** Shows [title] on the layout's current tab. */
        @JvmStatic
        fun setTitle(layout: SlidingTabExpandLayout, title: String?) {
            // A negative currentTab falls back to the first tab, and a missing tab makes this do
            // nothing. Only the shown text changes, not the adapter's page title, so
            // notifyDataSetChanged restores the adapter's title.
            val tab = layout.tabsContainer.getChildAt(layout.currentTab.coerceAtLeast(0)) ?: return
            tab.findViewById<TextView>(R.id.tv_title)?.text = title ?: ""
        }
    }
}
