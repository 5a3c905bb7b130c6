/*
 * Queries word history off the main thread, logs how many entries came back, and shows them in the
 * home fragment's list.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.home.fragment.HomeDacapoFragment
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun bindWordHistoryData(fragment: HomeDacapoFragment) {

    val history = withContext(Dispatchers.IO) {
        WordListRequest.queryHistory(0, 200, null)
    }

    WelderexLogApi.info(fragment.logTag, "bindWordHistoryData() history.size = ${history.size}")

    // A null adapter skips the list update, but the empty hint still follows the query result.
    fragment.historyAdapter?.setNewData(history)
    fragment.binding.tvEmptyHistoryHint.visibility = if (history.isEmpty()) View.VISIBLE else View.GONE
}
