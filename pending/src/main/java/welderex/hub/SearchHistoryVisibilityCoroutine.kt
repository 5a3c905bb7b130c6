/*
 * Suspend block that hides the fragment's tip view when hidden is true and shows it otherwise; a
 * null tipView leaves nothing changed.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment
import kotlinx.coroutines.CoroutineScope

class SearchHistoryVisibilityCoroutine(private val fragment: SearchEnglishV5HistoryFragment, private val hidden: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.tipView?.visibility = if (hidden) View.GONE else {
            View.VISIBLE
        }
    }
}
