package welderex.hub

import cn.telleto.android.digitize.module.listen.fragment.FragmentListenVocabulary

/**
 * Restart callback of the vocabulary result dialog: posts a new restart event on the reading view
 * model, as the other listening tasks' restart callbacks do.
 */
class ListenRestartAction(private val vocabulary: FragmentListenVocabulary) : () -> Unit {
    override fun invoke() {
        vocabulary.vocabularyViewModel.taskEvent.postValue(ConsumableValue(true))
    }
}
