/*
 * Switches the activity's card adapter to show all cards or only wrong ones when the flip starts,
 * based on showAllCards. When it ends, it runs the caller's callback, re-enables actions through
 * the view model and launches onCardFlipEnd in the activity's coroutine scope.
 */
package cn.telleto.android.digitize.module.lesson.ui

import android.view.animation.Animation
import cn.telleto.android.digitize.module.lesson.adapter.ReviewStudyCardAdapter
import kotlinx.coroutines.launch

class CardFlipAnimationListener(
    val showAllCards: Boolean,
    val activity: ReviewStudyActivity,
    val callback: () -> Unit
) : Animation.AnimationListener {
    /**
     * Order at the end: callback first, then actionEnabled is posted, then onCardFlipEnd starts in
     * the activity's scope.
     */
    override fun onAnimationEnd(animation: Animation) {
        callback()
        activity.viewModel.actionEnabled.postValue(true)
        activity.launch {
            activity.onCardFlipEnd()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
        if (showAllCards) {
            // If cardAdapter is still null, the safe call skips the update and no show type is
            // applied.
            activity.cardAdapter?.updateShowType(ReviewStudyCardAdapter.SHOWTYPE.TYPE_ALL)
        } else {
            activity.cardAdapter?.updateShowType(ReviewStudyCardAdapter.SHOWTYPE.TYPE_WRONG)
        }
    }
}
