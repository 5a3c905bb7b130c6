package welderex.hub

import androidx.core.widget.NestedScrollView
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishHistoryFragment

/**
 * Scrolling the history page closes the input panel, as a drag on the v5 history list does
 * (SearchHistoryScrollListener): the host is told through the fragment's panel callback.
 */
class HistoryScrollChangeListener(
    private val fragment: SearchEnglishHistoryFragment
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY != oldScrollY) fragment.searchCallback?.onStateChanged(false)
    }
}
