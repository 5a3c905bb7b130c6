package cn.telleto.android.digitize.module.home.fragment

/**
 * Action lambda to reload the quiz.
 */
class QuizReloadAction(private val fragment: HomeFuluQuizFragment) : () -> Unit {
    override fun invoke() {
        // Used as the dismiss callback, so closing the dialog also reloads.
        fragment.mViewModel.refresh()
    }
}
