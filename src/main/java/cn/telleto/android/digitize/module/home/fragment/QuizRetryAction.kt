package cn.telleto.android.digitize.module.home.fragment

/**
 * Action lambda that reloads the quiz view model.
 */
class QuizRetryAction(private val fragment: HomeFuluQuizFragment) : () -> Unit {
    override fun invoke() {
        // Used as the purchase callback, so a purchase refreshes the quiz.
        fragment.mViewModel.refresh()
    }
}
