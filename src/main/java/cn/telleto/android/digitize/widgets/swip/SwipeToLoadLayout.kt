// Stand-in for the pull-to-refresh / pull-to-load layout (SwipeToLoadLayout, not served): the members this app calls.
package cn.telleto.android.digitize.widgets.swip

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.RefreshCallback
import welderex.hub.RefreshListener
import kotlin.math.abs

/**
 * Holds a header (R.id.swipe_refresh_header), the content (R.id.swipe_target) and a footer
 * (R.id.swipe_load_more_footer). Pulling the content down past the header's height calls the
 * refresh listener; pulling it up past the footer's height calls the load-more listener.
 */
class SwipeToLoadLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    /**
     * Set only through setOnRefreshListener. Its onRefresh is called when a refresh starts, either
     * from setRefreshing(true) or from a pull released at or past the header's full height.
     */
    var refreshListener: RefreshListener? = null
        private set
    /**
     * Set only through setOnLoadMoreListener. Its refresh() is called when a load-more starts,
     * either from setLoadingMore(true) or from a pull released at or past the footer's full
     * height.
     */
    var loadMoreListener: RefreshCallback? = null
        private set

    /** The header or footer being pulled, or null. */
    var triggerView: View? = null
        private set

    /** 0 idle, 1 pulling to refresh, 2 refreshing, -1 pulling to load more, -2 loading more. */
    var status: Int = STATUS_IDLE
        /**
         * The sign gives the side: positive values belong to the header and negative ones to the
         * footer. This is why setRefreshing(false) acts only when status > 0 and
         * setLoadingMore(false) only when status < 0.
         */
        private set

    private var headerView: View? = null
    private var targetView: View? = null
    private var footerView: View? = null

    private var refreshEnabled = true
    private var loadMoreEnabled = true
    /**
     * The content's vertical shift in pixels. A positive value moves the content down and reveals
     * the header; a negative value moves it up and reveals the footer. Only moveTo changes it, and
     * it takes effect in onLayout.
     */
    private var offset = 0
    /**
     * downY is where the gesture began and is used for the slop test before intercepting. lastY is
     * the y of the previous move and is used for the step-by-step drag in onTouchEvent.
     */
    private var downY = 0f
    private var lastY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onFinishInflate() {
        super.onFinishInflate()
        headerView = findViewById(R.id.swipe_refresh_header)
        targetView = findViewById(R.id.swipe_target)
        footerView = findViewById(R.id.swipe_load_more_footer)
        // Without a swipe_target child, the first child becomes the content. A missing header or
        // footer stays null, which turns off pulling toward that side.
        if (targetView == null && childCount > 0) targetView = getChildAt(0)
    }

    fun setOnRefreshListener(listener: RefreshListener?) {
        refreshListener = listener
    }

    fun setOnLoadMoreListener(listener: RefreshCallback?) {
        loadMoreListener = listener
    }

    fun setRefreshEnabled(enable: Boolean) {
        refreshEnabled = enable
    }

    fun setLoadMoreEnabled(enable: Boolean) {
        loadMoreEnabled = enable
    }

    fun isRefreshing(): Boolean = status == STATUS_REFRESHING

    fun isLoadingMore(): Boolean = status == STATUS_LOADING_MORE

    /** true runs a refresh; false ends one and puts the content back. */
    fun setRefreshing(refreshing: Boolean) {
        if (refreshing) {
            // A repeated true while a refresh is running returns here, so the listener is not
            // called twice.
            if (!refreshEnabled || status == STATUS_REFRESHING) return
            // Opens the header to its full measured height; a header that has not been measured
            // yet gives an offset of 0.
            moveTo(headerView?.measuredHeight ?: 0, STATUS_REFRESHING, headerView)
            refreshListener?.onRefresh()
        } else if (status > STATUS_IDLE) {
            // Only a pull or refresh on the header side is ended here; during a load-more the
            // status is negative, so false is ignored.
            moveTo(0, STATUS_IDLE, null)
        }
    }

    /** true runs a load-more; false ends one and puts the content back. */
    fun setLoadingMore(loadingMore: Boolean) {
        if (loadingMore) {
            if (!loadMoreEnabled || status == STATUS_LOADING_MORE) return
            // Mirrors the refresh case with a negative offset equal to the footer's height.
            moveTo(-(footerView?.measuredHeight ?: 0), STATUS_LOADING_MORE, footerView)
            loadMoreListener?.refresh()
        } else if (status < STATUS_IDLE) {
            moveTo(0, STATUS_IDLE, null)
        }
    }

    /**
     * Every state change goes through this method, which keeps offset, status and trigger view in
     * step. requestLayout is needed because the offset is applied only in onLayout.
     */
    private fun moveTo(newOffset: Int, newStatus: Int, trigger: View?) {
        offset = newOffset
        status = newStatus
        triggerView = trigger
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === targetView) {
                // The content is forced to exactly the padded inner size, so it fills the layout
                // whatever its own layout params say. Header and footer are measured normally.
                child.measure(
                    MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
                )
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val left = paddingLeft
        val top = paddingTop
        // All three children are placed from offset. The header's bottom sits on the content's
        // top, and the footer's top sits at the inner bottom plus offset. For example, with a
        // 120px header and offset 120, the header spans top..top+120 and the content starts at
        // top+120.
        targetView?.let { it.layout(left, top + offset, left + it.measuredWidth, top + offset + it.measuredHeight) }
        headerView?.let {
            val bottom = top + offset
            it.layout(left, bottom - it.measuredHeight, left + it.measuredWidth, bottom)
        }
        footerView?.let {
            val footerTop = measuredHeight - paddingBottom + offset
            it.layout(left, footerTop, left + it.measuredWidth, footerTop + it.measuredHeight)
        }
    }

    /**
     * A pull is possible only when the content cannot scroll further in that direction. A null
     * content gives null rather than false, so no pull starts.
     */
    private fun canPullDown(): Boolean =
        refreshEnabled && headerView != null && targetView?.canScrollVertically(-1) == false

    private fun canPullUp(): Boolean =
        loadMoreEnabled && footerView != null && targetView?.canScrollVertically(1) == false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While a refresh or load-more is running, touches go to the content and no new pull can
        // start.
        if (status == STATUS_REFRESHING || status == STATUS_LOADING_MORE) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // Intercepts only after the finger moves past the touch slop toward an allowed
                // side. For example, dy=+30 with a slop of 16 and the content at its top
                // intercepts. Resetting lastY stops the slop distance from being added to the
                // offset.
                if (abs(dy) > touchSlop && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
                    lastY = ev.y
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                // The drag is halved as resistance, so a 40px finger move shifts the content 20px.
                // toInt truncates, so a 1px move adds nothing.
                val dy = ((event.y - lastY) / 2).toInt()
                lastY = event.y
                val next = offset + dy
                // If the new offset crosses zero, or that side may no longer be pulled, the
                // content snaps back to idle at 0.
                when {
                    next > 0 && canPullDown() -> moveTo(next, STATUS_PULL_REFRESH, headerView)
                    next < 0 && canPullUp() -> moveTo(next, STATUS_PULL_LOAD_MORE, footerView)
                    else -> moveTo(0, STATUS_IDLE, null)
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val headerHeight = headerView?.measuredHeight ?: 0
                val footerHeight = footerView?.measuredHeight ?: 0
                when {
                    // On release, a refresh starts only if the pull reached the header's full
                    // height, and a header of height 0 never triggers one. With a 120px header, an
                    // offset of 130 settles at 120 and refreshes; an offset of 90 returns to idle.
                    status == STATUS_PULL_REFRESH && offset >= headerHeight && headerHeight > 0 -> {
                        moveTo(headerHeight, STATUS_REFRESHING, headerView)
                        refreshListener?.onRefresh()
                    }
                    status == STATUS_PULL_LOAD_MORE && -offset >= footerHeight && footerHeight > 0 -> {
                        moveTo(-footerHeight, STATUS_LOADING_MORE, footerView)
                        loadMoreListener?.refresh()
                    }
                    else -> moveTo(0, STATUS_IDLE, null)
                }
                return true
            }
        }
        // Other actions, such as extra pointers, fall through to the default View handling.
        return super.onTouchEvent(event)
    }

    companion object {
        const val STATUS_LOADING_MORE = -2
        const val STATUS_PULL_LOAD_MORE = -1
        const val STATUS_IDLE = 0
        const val STATUS_PULL_REFRESH = 1
        const val STATUS_REFRESHING = 2
    }
}
