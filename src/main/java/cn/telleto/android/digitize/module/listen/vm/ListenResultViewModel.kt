/*
 * Builds a listening-result summary for one book on a background coroutine and publishes it
 * through the LiveData fields. It reads the plan list from JSON, finds the book's plan, and
 * gathers the current user's listen history for each sub id. From those records it derives counts,
 * a percentage and day groups, then posts each value.
 */
package cn.telleto.android.digitize.module.listen.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.repo.impl.DaoListenHistoryConstants
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.HubUtils
import welderex.hub.IntPreference
import welderex.hub.ReviewSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Type
import java.util.Calendar

class ListenResultViewModel : BaseViewModel(){
    fun loadResultDatas(bookId :String) {
        viewModelScope.launch(Dispatchers.IO) {
            val rootId by IntPreference("listen_root_id", "")
            val json = getCikuDataByKey(rootId + ".json", ".listen")
            val listType: Type = ReadPlanInfoListToken().type
            val readPlanList: List<ReadPlanInfo> = gson.fromJson(json, listType)
            // The last plan whose id equals bookId wins; if none matches, the coroutine returns
            // and nothing is posted.
            val readPlanInfo = readPlanList.lastOrNull { it.id == bookId }?:return@launch
            // A null sub_id yields an empty list, so every later count is zero.
            val list = readPlanInfo.sub_id?.map {
                DaoListenHistoryConstants.daoListenHistory.loadListenHistory(
                    WelderexAppAccountApi.currentLoginUserUid,it.id.toString()
                )
            }?.flatten()?: emptyList()
            resultListLiveData.postValue((ReviewSettings.pathCodes+rootIdPref).toList())
            val totalErrors = list.count { it.result == "1" }
            // This is the share of records with result "1" as a truncated percent: 3 of 4 gives
            // 75. An empty list gives 0/0 = NaN, which toInt turns into 0.
            val correct = (totalErrors.toFloat()/list.size.toFloat()*100).toInt()
            // Group the records by the day they were modified
            val details = list.groupBy {
                val calendar = Calendar.getInstance()
                // modifyTime is multiplied by 1000, which treats it as seconds. The fields below
                // cut the time to local midnight, so each key is one calendar day in epoch
                // milliseconds.
                calendar.timeInMillis = it.modifyTime * 1000
                calendar.set(Calendar.HOUR_OF_DAY,0)
                calendar.set(Calendar.SECOND,0)
                calendar.set(Calendar.MINUTE,0)
                calendar.set(Calendar.MILLISECOND,0)
                calendar.timeInMillis
            }
            // groupBy keeps first-seen order, so the days appear in the order of the history
            // records.
            detailLiveData.postValue(details.keys.map { it.toString() }.toMutableList())
            val calculate = HubUtils.formatDuration(WelderexAppEnvApi.getTotalPageDuration(3))
            durationLiveData.postValue(calculate.first.toLong())
            titleLiveData.postValue(calculate.second)
            // This posts the number of distinct days, not a record count.
            wrongLiveData.postValue(details.size)
            totalLiveData.postValue(totalErrors)
            correctLiveData.postValue(correct)
            scoreLiveData.postValue(0)
        }
    }

    private val rootIdPref by IntPreference("listen_root_id", "")

    val durationLiveData = MutableLiveData<Long>()
    val titleLiveData = MutableLiveData<String>()
    val scoreLiveData = MutableLiveData<Int>()
    val totalLiveData = MutableLiveData<Int>()
    val correctLiveData = MutableLiveData<Int>()
    val wrongLiveData = MutableLiveData<Int>()
    val resultListLiveData = MutableLiveData<List<String>>()
    val detailLiveData = MutableLiveData<List<String>>()

}
