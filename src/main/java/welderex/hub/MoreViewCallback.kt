package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment

/** Shows the history footer ("more") when another page exists, hides it otherwise. */
class MoreViewCallback(private val fragment: SearchEnglishV5HistoryFragment) : (Boolean) -> Unit {
    override fun invoke(hasMore: Boolean) {
        fragment.footerView?.visibility = if (hasMore) View.VISIBLE else View.GONE
    }
}
