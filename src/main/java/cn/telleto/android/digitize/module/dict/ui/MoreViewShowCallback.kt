/*
 * Shows the history fragment's footer only when no more items remain, switching to the main
 * dispatcher for the view update.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MoreViewShowCallback(private val fragment: SearchEnglishV5HistoryFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(hasMore: Boolean) {
        fragment.launch(Dispatchers.Main) {
            fragment.footerView?.visibility = if (hasMore) View.GONE else View.VISIBLE
        }
    }
}
