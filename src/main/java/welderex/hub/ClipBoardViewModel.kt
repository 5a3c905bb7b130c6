/*
 * Holds the clipboard history records and the list items built for display, with a comparator that
 * sorts records newest modify_time first.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ClipBoardHistoryInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

class ClipBoardViewModel : BaseViewModel() {

    val listLiveData = MutableLiveData<List<MultiItemEntity>>()

    var clipboardHistory: List<ClipBoardHistoryInfo>? = null

    class ModifyTimeComparator : Comparator<ClipBoardHistoryInfo> {

        override fun compare(lhs: ClipBoardHistoryInfo, rhs: ClipBoardHistoryInfo): Int {
            // E.g. lhs 100 and rhs 200 give 100, so lhs sorts after rhs.
            return (rhs.modify_time - lhs.modify_time).toInt()
        }
    }
}
