package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment

/**
 * The history list's "more" footer (kind 0): shows one more page of 5 entries. The rows arrive
 * through the fragment's historyList observer, which also decides whether the footer stays.
 */
class FooterClickListener(
    private val fragment: SearchEnglishV5HistoryFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind != 0) return
        fragment.currentPage++
        fragment.sharedViewModel.loadPage(fragment.currentPage)
    }
}
