/*
 * Scrolls a SwipeMenuLayout horizontally to each animated value, keeping vertical scroll at zero.
 */
package welderex.hub

import android.animation.ValueAnimator
import cn.telleto.android.digitize.widgets.SwipeMenuLayout

class SwipeMenuAnimatorListener(val swipeMenuLayout: SwipeMenuLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Int values, as ValueAnimator.ofInt does.
        swipeMenuLayout.scrollTo(animation.animatedValue as Int, 0)
    }
}
