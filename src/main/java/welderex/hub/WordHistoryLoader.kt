/*
 * Fetches page 0 of the word history with up to 200 entries on the IO dispatcher, logs the count,
 * hands the list to the fragment's history adapter, and hides the history layout when the list is
 * empty. Views are touched after withContext returns to the caller's context, so the caller must
 * run on the main thread.
 */
package welderex.hub

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.telleto.android.digitize.module.home.ui.HomeMainStudyFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WordHistoryLoader(private val fragment: HomeMainStudyFragment) {

    suspend fun bindWordHistoryData() {
        // 请求单词历史记录
        val wordDataList = withContext(Dispatchers.IO) {
            WordListRequest.fetch(page = 0, perPage = 200, subjectUwid = "8027")
        }
        WelderexLogApi.info(fragment.logTag, "bindWordHistoryData() history.size = ${wordDataList.size}")

        fragment.historyWordAdapter?.setNewData(wordDataList)

        (fragment.findCachedView(R.id.ll_history) as ConstraintLayout).visibility = if (wordDataList.isEmpty()) View.GONE else View.VISIBLE
    }
}
