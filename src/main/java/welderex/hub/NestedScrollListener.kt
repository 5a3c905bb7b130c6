// The app's NestedScrollListener: the v5 history page's scroll listener; scrolling closes the search input panel, as a drag on its list does (SearchHistoryScrollListener).
package welderex.hub

import androidx.core.widget.NestedScrollView
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity

class NestedScrollListener(
    private val fragment: SearchEnglishV5HistoryFragment
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY != oldScrollY) (fragment.activity as? WordSearchActivity)?.closeInputPanel()
    }
}
