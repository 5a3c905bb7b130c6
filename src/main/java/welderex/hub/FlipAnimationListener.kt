/*
 * Runs the second half of a card flip. When the first animation starts, it disables actions in the
 * review view model. When it ends, it shows the up to three hidden views and starts a 270 to 360
 * degree rotation on animatedView around the activity's pivot. That rotation carries a
 * CardFlipAnimationListener with reverse and callback, which takes over from there.
 */
package welderex.hub

import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import cn.telleto.android.digitize.module.lesson.ui.CardFlipAnimationListener
import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity

class FlipAnimationListener(
    val activity: ReviewStudyActivity,
    val hideView1: View?,
    val hideView2: View?,
    val hideView3: View?,
    val animatedView: View,
    val reverse: Boolean,
    val callback: () -> Unit
) : Animation.AnimationListener {
    
    override fun onAnimationStart(animation: Animation) {
        activity.viewModel.actionEnabled.postValue(false)
    }
    
    override fun onAnimationEnd(animation: Animation) {
        hideView1?.visibility = View.VISIBLE
        hideView2?.visibility = View.VISIBLE
        hideView3?.visibility = View.VISIBLE
        
        val rotation = FlipRotateAnimation(
            270f,
            360f,
            activity.pivotX.toFloat(),
            activity.pivotY.toFloat(),
            activity.flipDuration,
            false
        )
        rotation.duration = 400
        // fillAfter keeps the card at its final 360 degree position after the rotation ends.
        rotation.fillAfter = true
        rotation.interpolator = DecelerateInterpolator()
        rotation.setAnimationListener(
            CardFlipAnimationListener(reverse, activity, callback)
        )
        animatedView.startAnimation(rotation)
    }
    
    override fun onAnimationRepeat(animation: Animation) {}
}
