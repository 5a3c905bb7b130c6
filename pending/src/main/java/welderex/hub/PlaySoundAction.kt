/*
 * Invoked with a drag-item holder and an unused Boolean, it asks the owner's view model to play a
 * pronunciation inside the span named spanName for that holder.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.DictWord

class PlaySoundAction(
    val pronounces: List<DictWord.DictPronounce>?,
    val owner: ExamExampleItemBinder,
    val spanName: String
) : Function2<DragItemHolder, Boolean, Unit> {

    override fun invoke(holder: DragItemHolder, flag: Boolean) {
        // Plays the first pronunciation, if any
        if (!pronounces.isNullOrEmpty()) {
            owner.viewModel.playSoundInSpanByName(owner.activity, holder, pronounces[0], spanName)
        }
    }
}
