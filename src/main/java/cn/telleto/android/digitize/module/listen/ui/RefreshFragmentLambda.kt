/*
 * Submits the answers of whichever training fragment the activity currently shows, choosing the
 * submission path by fragment type.
 */
package cn.telleto.android.digitize.module.listen.ui

import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskFour
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskSix
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenVocabulary
import welderex.hub.ListenSixResultShower
import welderex.hub.ShowResultDialogAction

class RefreshFragmentLambda(
    private val activity: ListenTrainingActivity
) : () -> Unit {

    override fun invoke() {
        // Any other fragment type, or null, matches no branch and submits nothing.
        when (val fragment = activity.currentFragment) {
            is FragmentListenTaskFour -> fragment.submitAnswers()
            is FragmentListenTaskSix -> fragment.viewModel.run {
                // Task six and vocabulary both submit through their view model. Each passes a
                // different result callback built around the fragment.
                submitReadResult(ShowResultDialogAction(fragment))
            }
            is FragmentListenVocabulary -> fragment.vocabularyViewModel.run {
                submitReadResult(ListenSixResultShower(fragment))
            }
        }
    }
}
