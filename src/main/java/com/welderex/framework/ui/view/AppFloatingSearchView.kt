/*
 * Implements a draggable floating panel over an activity: a collapsed view the user can drag, and
 * an expanded view pinned at the top-left. Touches on the inflated root reach onTouch, which moves
 * the view through translationX and translationY and clamps it to the screen. On release it snaps
 * the view to the nearer side and stores the final x and y in AppHub. setState switches between
 * the two containers and removes the touch listener while expanded, so dragging works only when
 * collapsed. The dragging flag, set from down to up, blocks state changes during a drag.
 */
package com.welderex.framework.ui.view

import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.module.base.BaseActivity
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CollapsedViewClickListener
import welderex.hub.FloatingSearchGestureListener
import welderex.hub.FloatingViewBinding
import welderex.hub.AppHub
import welderex.hub.setVisible

class AppFloatingSearchView constructor(
    private val activity: BaseActivity,
    private val collapsedWidth: Int,
    private val collapsedHeight: Int,
    private val collapsedClickListener: CollapsedViewClickListener
) : FrameLayout(activity), View.OnTouchListener {

    val TAG: String by lazy {
        javaClass.simpleName
    }

    /**
     * Inflating attaches the layout to this view. The first access is in init, which also makes
     * the root listen for touches.
     */
    private val binding: FloatingViewBinding by lazy {
        FloatingViewBinding.inflate(activity.layoutInflater, this, true)
    }

    /**
     * Assigned in init. During a collapsed drag it gets each single-pointer event after the
     * position has been updated.
     */
    private val gestureDetector: GestureDetector
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Starts as STATE_INIT. Only setState changes it; bindCollapsedView and onTouch read it.
     */
    private var viewState: AppFloatingViewState = AppFloatingViewState.STATE_INIT
    private var dragging = false
    var displayMetrics: DisplayMetrics = resources.displayMetrics
    private val statusBarHeight: Float = WelderexAppUiApi.getStatusBarHeight(activity).toFloat()
    /**
     * 100dp kept free below the view, in pixels. It also sets the starting position and the lowest
     * point a drag can reach.
     */
    private val minBottomMargin: Int = WelderexAppUiApi.dip2px(100f)

    val onCollapsedViewClickListener: CollapsedViewClickListener
        get() = collapsedClickListener

    val viewWidth: Int get() = collapsedWidth
    val viewHeight: Int get() = collapsedHeight
    val bottomMargin: Int get() = minBottomMargin

    /**
     * Runs after the property initializers above, so displayMetrics and minBottomMargin are ready.
     * The view starts at the bottom-right: on a 1080x2340 screen with a 200x200 view and a 300px
     * margin, x = 880 and y = 1840. Because viewState is already STATE_INIT, the setState call
     * returns at once and leaves the containers as they are.
     */
    init {

        gestureDetector = GestureDetector(activity, FloatingSearchGestureListener(this))
        binding.root.setOnTouchListener(this)
        this.x = (displayMetrics.widthPixels - collapsedWidth).toFloat()
        this.y = (displayMetrics.heightPixels - collapsedHeight).toFloat() - minBottomMargin
        setState(viewState)
    }

    fun getActivity(): FragmentActivity = activity

    fun bindCollapsedView(collapsedView: View?) {
        WelderexLogApi.debug(TAG, "bindCollapsedView() collapsedView=$collapsedView")
        binding.containerCollapsedView.removeAllViews()
        binding.containerCollapsedView.addView(collapsedView)
        // Keeps the expanded container's visibility in step with the current state after the
        // collapsed child is replaced.
        binding.containerExpandedView.setVisible(viewState == AppFloatingViewState.STATE_EXPANDED)
    }

    fun clearExpandedView() {
        WelderexLogApi.debug(TAG, "bindExpandedView() expandedView=null")
        binding.containerExpandedView.removeAllViews()
    }

    fun releaseView() {
        WelderexLogApi.debug(TAG, "releaseView()")
        binding.containerExpandedView.removeAllViews()
        binding.containerCollapsedView.removeAllViews()
        // Both containers are emptied first, then GONE hides the view and frees its layout space.
        visibility = View.GONE
    }

    fun release() = releaseView()

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.pointerCount > 1) {
            //说明是双指以上的操作，不再做特殊逻辑判断，则直接跳出
            return onTouchEvent(event)
        }
        // An expanded view never drags, and expanding also removes this listener from the root.
        if (viewState == AppFloatingViewState.STATE_EXPANDED) {
            return onTouchEvent(event)
        }

        val senWidth: Int = collapsedWidth
        //获取到手指处的横坐标和纵坐标
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                touchDownX = event.x
                touchDownY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Keep the view horizontally within the screen
                val maxX = displayMetrics.widthPixels.toFloat() - senWidth
                // event.x is relative to the view, so adding the current x and subtracting the
                // down offset keeps the grip point under the finger. With maxX = 880, a newX of
                // -20 becomes 0 and 950 becomes 880.
                val newX = event.x + x - touchDownX
                translationX = if (newX < 0f) 0f else if (newX > maxX) maxX else newX

                // Keep the view vertically between the status bar and the bottom margin
                val newY = event.y - touchDownY + y
                // The top limit is the status bar height.
                val minY = statusBarHeight
                // The lowest point equals the starting y, so a drag cannot take the view below
                // where it first appeared.
                val maxY = displayMetrics.heightPixels - collapsedHeight - minBottomMargin.toFloat()
                translationY = if (newY < minY) minY else if (newY > maxY) maxY else newY

                // A move returns here, so it skips the gestureDetector call at the end.
                gestureDetector.onTouchEvent(event)
                return true
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP
            -> {
                dragging = false

                // Snaps to the closer side. With a 1080px width and a 200px view the midpoint is
                // 440, so x = 500 goes to 880 and x = 300 goes to 0. At exactly 0 neither branch
                // runs and the view stays put.
                if (x > 0 && x <= (displayMetrics.widthPixels - senWidth) / 2f) {
                    translationX = 0f
                } else if (x > (displayMetrics.widthPixels - senWidth) / 2f) {
                    translationX = (displayMetrics.widthPixels - senWidth).toFloat()
                }
                // Read after the snap, so the stored values are the resting position, not the last
                // finger position.
                AppHub.scaleX = x
                AppHub.scaleY = y
            }
        }

        // Down and up also reach the gesture detector, so it sees the whole gesture.
        gestureDetector.onTouchEvent(event)
        return true
    }

    fun setState(viewState: AppFloatingViewState) {
        WelderexLogApi.debug(TAG, "setState() viewState=$viewState")
        // Calls for the current state are skipped. Calls made mid-drag are dropped, not queued, so
        // a caller must set the state again after the drag ends.
        if (this.viewState == viewState || dragging) {
            return
        }

        when (viewState) {
            AppFloatingViewState.STATE_INIT,
            AppFloatingViewState.STATE_COLLAPSED -> {
                binding.containerExpandedView.setVisible(false)
                binding.containerCollapsedView.setVisible(true)
                // Reattaches dragging that an expanded state removed.
                binding.root.setOnTouchListener(this)
            }
            AppFloatingViewState.STATE_EXPANDED -> {
                x = 0f
                // Expanded places the view at the left edge, just below the status bar (the top
                // limit a drag keeps to).
                y = statusBarHeight

                binding.containerExpandedView.setVisible(true)
                binding.containerCollapsedView.setVisible(false)
                // Removing the listener stops drags while expanded; collapsing sets it back.
                binding.root.setOnTouchListener(null)
            }
            else -> {
            }
        }
        // Recorded only after the containers switch, and only on calls that passed the early
        // return.
        this.viewState = viewState
    }
}
