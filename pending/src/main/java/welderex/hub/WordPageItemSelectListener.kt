/*
 * Turns a word-page item selection into a call on the slice view, passing only the position and
 * ignoring the view and word.
 */
package welderex.hub

import android.view.View
import com.welderex.ciku.AppHdbDictWord
import com.welderex.ciku.component.WordPageSliceView

class WordPageItemSelectListener(
  private val sliceView: WordPageSliceView
) : (View?, Int, AppHdbDictWord) -> Unit {
  override fun invoke(view: View?, position: Int, word: AppHdbDictWord) {
    sliceView.onSimpleParticipleItemSelected(position)
  }
}
