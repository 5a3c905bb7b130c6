/*
 * Callback that adds each non-null holder to the shared holders list. When a pronunciation is
 * present, it has the view model play that sound in viewModelScope. The boolean argument is
 * ignored, and a null holder is still passed on to playback.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.pojo.DictWord

class PronounceSoundCallback(
    private val pronounce: DictWord.DictPronounce?,
    private val holders: ArrayList<DragItemHolder>,
    private val viewModel: WordDefineViewModel
) : 
    Function2<DragItemHolder?, Boolean, Unit> {
    override fun invoke(
        drawable: DragItemHolder?,
        z: Boolean
    ) {
        if (drawable != null) {
            holders.add(drawable)
        }
        pronounce?.let {
            viewModel.playSoundInSpanByName(
                viewModel.viewModelScope,
                drawable,
                it
            )
        }
    }
}
