package welderex.hub

import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter

/** A long press on a search history entry (a uwid) deletes it from the history and the list. */
class HistoryItemLongClickListener(
    private val fragment: Fragment,
) : BaseQuickAdapter.OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        val uwid = adapter?.data?.getOrNull(position) as? String ?: return false
        SearchHistoryStore.removeWord(uwid)
        adapter.remove(position)
        return true
    }
}
