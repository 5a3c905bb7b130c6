/*
 * Lays out children like a LinearLayout and lets any child whose layout params set sticky stay
 * pinned at the scroll position once scrolled past. getOffsetHelper gives each sticky child a
 * helper, cached in a view tag, that holds its laid-out top and left plus a vertical offset.
 * onScrollChange recomputes those offsets from scrollY, and onLayout records fresh positions and
 * reapplies them.
 */
package cn.telleto.android.digitize.widgets.stickyheader

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import com.mobile.auth.R
import welderex.hub.OffsetHelper
import welderex.hub.Styleable
import kotlin.jvm.JvmOverloads
import kotlin.math.max

/**
 * A LinearLayout that allows its direct children to be marked as sticky.
 */
@RequiresApi(Build.VERSION_CODES.M)
class StickyLinearLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), View.OnScrollChangeListener {
    /**
     * Sticky defaults to false; only the attribute constructor sets it, from index 0 of the
     * styleable array.
     */
    class LayoutParams : LinearLayout.LayoutParams {
        var sticky = false

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val array = c.obtainStyledAttributes(attrs, Styleable.StickyLinearLayout_Layout)
            sticky = array.getBoolean(0, false)
            array.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height) {}
        constructor(source: ViewGroup.LayoutParams?) : super(source) {}
    }

    /**
     * Rejecting other params types makes ViewGroup convert them through generateLayoutParams(p),
     * which the casts in onMeasure and getOffsetHelper rely on.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    /**
     * Reverses drawing order, enabled in init, so a lower-index sticky child pinned over later
     * siblings draws above them.
     */
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        return childCount - i - 1
    }

    override fun onLayout(changed: Boolean,
            l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val helper = getOffsetHelper(child)
            if (helper != null) {
                val view = helper.view
                // super.onLayout has just reset positions, so these are the unshifted values; the
                // differences below are then zero, and the child moves down by exactly the stored
                // offset with no horizontal shift.
                helper.top = view.top
                helper.left = view.left
                ViewCompat.offsetTopAndBottom(view, helper.offset - (view.top - helper.top))
                ViewCompat.offsetLeftAndRight(view, 0 - (view.left - helper.left))
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var minHeight = 0
        // Takes the last sticky child's height: a 100px child followed by a 40px sticky one gives
        // 40, and no sticky child gives 0.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            val lp = child.layoutParams as LayoutParams
            if (lp.sticky) {
                minHeight = child.measuredHeight
                break
            }
        }
        minimumHeight = minHeight
    }

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        var stickyTall = false
        var firstSticky = true
        var tallHeight = 0
        // Goes from the last child upward so each sticky child is handled before the header above
        // it that it may push.
        for (i in childCount - 1 downTo 0) {
            val view = getChildAt(i)!!
            val helper = getOffsetHelper(view) ?: continue

            // Scroll position relative to the child's laid-out top
            val topDiff = scrollY - helper.top
            if (!stickyTall) {
                // Max(scroll top position, top of child)
                helper.offset = max(topDiff, 0)

                // Search for the sticky view above this one. The one immediately above.
                var stickyAbove: View? = null
                for (z in i - 1 downTo -1 + 1) {
                    stickyAbove = getChildAt(z)
                    if (getOffsetHelper(stickyAbove) != null) {
                        break
                    }
                    stickyAbove = null
                }
                if (stickyAbove != null) {
                    // Positive when the header above, pinned at scrollY, would overlap this child.
                    // Example: A at top 0 with height 50, B at top 300, scrollY 280: B gets
                    // topDiff -20, offset 0, tallHeight 30.
                    tallHeight = max(topDiff + stickyAbove.measuredHeight, 0)
                    stickyTall = tallHeight > 0
                }
            } else {
                if (firstSticky) {
                    // Makes the pushed header end at the lower one's top: A's offset becomes
                    // 280-30=250, spanning 250 to 300. Sticky children further up keep their
                    // earlier offsets.
                    helper.offset = topDiff - tallHeight
                    firstSticky = false
                }
            }
        }
    }

    init {
        setChildrenDrawingOrderEnabled(true)
    }

    override fun generateDefaultLayoutParams(): LinearLayout.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LinearLayout.LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LinearLayout.LayoutParams {
        return LayoutParams(p)
    }

    companion object {
        fun getOffsetHelper(v: View): OffsetHelper? {
            val lp = v.layoutParams as LayoutParams
            return if (lp.sticky) {
                // One cached helper per view lets offsets set while scrolling survive later
                // layouts.
                var tag = v.getTag(R.id.view_offset_helper) as OffsetHelper?
                if (tag == null) {
                    tag = OffsetHelper(v)
                    v.setTag(R.id.view_offset_helper, tag)
                }
                tag
            } else null
        }
    }
}
