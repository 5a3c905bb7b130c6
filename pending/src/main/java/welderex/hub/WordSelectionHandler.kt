/*
 * Reacts to a word being picked in a page-slice view, and ignores invalid words.
 */
package welderex.hub

import android.view.View
import com.welderex.ciku.AppHdbDictWord
import com.welderex.ciku.component.WordPageSliceView

class WordSelectionHandler(
    private val view: WordPageSliceView,
) : (View, Int, AppHdbDictWord) -> Unit {
    override fun invoke(v: View, data: Int, item: AppHdbDictWord) {
        val uwid = item.uwid
        if (item.isInvalidWord()) {
            return
        }
        // Only a different word stops all audio and restarts at page 1; picking the current word
        // again changes nothing.
        if (view.currentUwid != uwid) {
            view.stopAllAudioPlay()
            view.currentUwid = uwid
            view.currentPage = 1
            view.refresh()
        }
    }
}
