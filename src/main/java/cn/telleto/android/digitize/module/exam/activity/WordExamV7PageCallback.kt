package cn.telleto.android.digitize.module.exam.activity

import android.view.View

/**
 * The exam pager's swipe guide is done (a swipe was handled): the guide overlay hides, as
 * WordExamActivity's own callback hides its guide.
 */
class WordExamV7PageCallback(private val activity: WordExamV7Activity) : () -> Unit {
    override fun invoke() {
        activity.binding.flExamGuideContent.visibility = View.GONE
    }
}
