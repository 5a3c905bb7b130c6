/*
 * Logs the current page, loads the next page of search history on the IO dispatcher through
 * LoadNextPageCoroutine, and then shows the fragment's footer only when that page has entries.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.SearchHistoryFragment
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SearchMoreViewCoroutine(private val fragment: SearchHistoryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        WelderexLogApi.info(fragment.logTag, "setMoreViewShow  currentDataPage = ${fragment.pageIndex}")
        // await suspends this coroutine until the IO load returns, so the footer is set from the
        // result and not before it.
        val searCachedData = p1.async(Dispatchers.IO) {
            return@async LoadNextPageCoroutine(fragment)(this)
        }.await() as List<*>?
        fragment.footerView?.run {
            // A null or empty page hides the footer, and any entries show it.
            visibility = if (searCachedData.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
