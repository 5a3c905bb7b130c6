/*
 * Adapts a three-argument item-click callback to WordPageSliceView, forwarding only the position
 * and ignoring the view and word.
 */
package welderex.hub

import android.view.View
import com.welderex.ciku.AppHdbDictWord
import com.welderex.ciku.component.WordPageSliceView

class WordPageSliceClickListener(private val sliceView: WordPageSliceView) : (View?, Int, AppHdbDictWord) -> Unit {
    override fun invoke(view: View?, position: Int, word: AppHdbDictWord) {
        sliceView.onItemClick(position)
    }
}
