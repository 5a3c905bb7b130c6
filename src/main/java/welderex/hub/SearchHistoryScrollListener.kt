/*
 * Closes the search screen's input panel as soon as the user starts dragging the history list;
 * nothing happens outside a WordSearchActivity.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity

class SearchHistoryScrollListener(
    val fragment: SearchEnglishV5HistoryFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            (fragment.activity as? WordSearchActivity)?.closeInputPanel()
        }
    }
}
