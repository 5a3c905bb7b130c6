/*
 * When the user starts dragging the search results list, closes the input panel if the fragment is
 * hosted by WordSearchActivity. It then invokes the fragment's onReady callback if one is set.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity

class SearchTabScrollListener(
    private val fragment: SearchEnglishTabFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            (fragment.activity as? WordSearchActivity)?.let { activity ->
                activity.closeInputPanel()
            }
            fragment.onReady?.invoke()
        }
    }
}
