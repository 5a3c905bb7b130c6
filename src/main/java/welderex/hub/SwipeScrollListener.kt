/*
 * Scrolls the swipe layout horizontally to each animated Int value and keeps the vertical scroll
 * at 0. Both mode branches do the same thing.
 */
package welderex.hub

import android.animation.ValueAnimator
import cn.telleto.android.digitize.widgets.SwipeMenuLayout

class SwipeScrollListener(val layout: SwipeMenuLayout, val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            1 -> layout.scrollTo((animator.animatedValue as Int), 0)
            else -> layout.scrollTo((animator.animatedValue as Int), 0)
        }
    }
}
