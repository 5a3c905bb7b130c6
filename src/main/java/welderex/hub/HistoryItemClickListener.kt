/*
 * Opens the word page for a tapped history row after recording a tracking event.
 */
package welderex.hub

import android.view.View
import androidx.fragment.app.Fragment
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import com.chad.library.adapter.base.BaseQuickAdapter

/** A tap on a search history entry (a uwid) opens that word's page. */
class HistoryItemClickListener(
    private val fragment: Fragment,
    private val kind: Int = 0,
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position out of range, or an item that is not a String, returns before tracking, so
        // nothing is recorded.
        val uwid = adapter?.data?.getOrNull(position) as? String ?: return
        EventTracker.track("_历史记录", "app_013")
        val info = WordExtraInfo(uwid).apply { page_from = "history" }
        (fragment.activity as? BaseActivity)?.openWordDetail(info)
    }
}
