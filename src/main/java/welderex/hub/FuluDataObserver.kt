package welderex.hub

import android.view.View
import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.dict.ui.FuluCkxxListFragment

/**
 * Observes the fulu reference list's data for [fragment]. Kind 0 gets the category keys
 * (symbolPronunciations): they become the index bar's headers and the loading view goes away.
 * Kind 1 gets the search keyword (variantInfo): the list is rebuilt for it.
 */
class FuluDataObserver(
    private val fragment: FuluCkxxListFragment,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        if (fragment.view == null) return
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.getIndexBar().setBookIndexHeadersForList(value as List<String>?)
                fragment.loadingView?.visibility = View.GONE
            }
            else -> fragment.getViewModel().reloadCkxxDatas()
        }
    }
}
