/*
 * Shows the task-six result dialog in the vocabulary fragment's child fragment manager, tagged
 * with the fragment's tag. Its continue and restart callbacks are bound to that same fragment.
 */
package welderex.hub

import cn.telleto.android.digitize.module.listen.fragment.FragmentListenVocabulary
import cn.telleto.android.digitize.module.listen.fragment.ListenTaskSixResultDialog

class ListenSixResultShower(private val vocabulary: FragmentListenVocabulary) : () -> Unit {
    override fun invoke() {
        val dialog = ListenTaskSixResultDialog()
        dialog.continueCallback = StartTrainingAction(vocabulary)
        dialog.restartCallback = ListenRestartAction(vocabulary)
        val childFragmentManager = vocabulary.childFragmentManager
        dialog.show(childFragmentManager, vocabulary.tag)
    }

}
