/*
 * Plain mutable fields plus LiveData for the list of plans. Nothing here computes or checks
 * values, so callers set the counters themselves and observe readPlans for updates.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadPlanInfo

/**
 * ViewModel holding the read plan list and its display state.
 */
class ReadPlanViewModel : BaseViewModel() {
    /**
     * All four counters start at 0.
     */
    var targetMinutes: Int = 0
    var completedMinutes: Int = 0
    var targetDays: Int = 0
    var completedDays: Int = 0
    val readPlans: MutableLiveData<List<ReadPlanInfo>> = MutableLiveData()
    /**
     * minuteUnit and secondUnit start as fixed label strings.
     */
    var minuteUnit: String = "0分钟"
    var secondUnit: String = "秒"
    var ringIndex: Int = 0
}
