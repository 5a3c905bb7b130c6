/*
 * Loads a word's daily-senses data on the IO dispatcher: it reads the module intro, records the
 * study history through the parent view model, fetches the matching bianxi entry, converts its h
 * field into senses, then checks which example uwids are collected. Results reach the UI through
 * LiveData and Compose state.
 */
package welderex.hub

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.vm.StudyViewModel
import cn.telleto.android.digitize.pojo.BianxiWordInfo
import cn.telleto.android.digitize.pojo.DailyWordSensesEntity
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.welderex.collection.api.DBCollectionApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailySensesViewModel : BaseViewModel() {

    val bianxiWordInfo = MutableLiveData<BianxiWordInfo>()

    val wordInfo = MutableLiveData<BianxiWordInfo?>()

    val introInfo = MutableLiveData<HomeModuleInfo.HomeModuleIntroInfo?>()

    val senses = mutableStateOf(DailyWordSensesEntity(""))

    val wordTags = mutableStateOf<List<String>>(emptyList())

    fun loadWordDetails(
        parentViewModel: StudyViewModel,
        word: String,
        isRecommend: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val introInfo = ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo(word, gson)
            this@DailySensesViewModel.introInfo.postValue(introInfo)
            val dtype = introInfo?.dtype
            val parent = introInfo?.parent
            // Strips the r_ marker from the key, so r_123 becomes 123.
            val uwid = introInfo?.key?.replace("r_", "")
            //将uwid写入学习记录
            val todayMainUwid = parentViewModel.getTodayRecommendUwid(dtype, parent, uwid, isRecommend)
            parentViewModel.addStudyHistory(word, todayMainUwid)
            //根据uwid读取辨析词条数据
            val bianxiWordInfo = getCikuDataByUwid(
                BianxiWordInfo::class.java,
                todayMainUwid ?: "",
                ".bianxi"
            )
            if (bianxiWordInfo != null) {
                this@DailySensesViewModel.bianxiWordInfo.postValue(bianxiWordInfo)
                val bHData = bianxiWordInfo.h
                // No h field gives a null JSON string, which Gson turns into null senses, leaving
                // the previous senses in place.
                val json = if (bHData != null) JsonUtils.toJsonString(bHData) else null
                val senses = gson.fromJson(json, DailyWordSensesEntity::class.java)
                senses?.let {
                    this@DailySensesViewModel.senses.value = senses
                }
                // Walks sense, cont, example and data, collecting each exampleUwid as text; a null
                // list at any level adds nothing.
                val uwids = senses?.sense?.flatMap { it.cont ?: emptyList() }
                    ?.flatMap { it.example ?: emptyList() }
                    ?.flatMap { it?.data?: emptyList() }
                    ?.map { "${it.exampleUwid}" }?: emptyList()
                // Collection lookup runs in its own IO coroutine after the senses are published.
                viewModelScope.launch(Dispatchers.IO) {
                    loadCollocations(uwids, this@DailySensesViewModel)
                }
            }
        }

    }
    /** Marks which example uwids are already collected, for the bookmark icons. */
    fun loadCollocations(uwids: List<String>, viewModel: DailySensesViewModel) {
        val collected = DBCollectionApi.isWordsInCollection(uwids)
        // Keeps the input order and only the uwids present as keys in the returned map.
        viewModel.wordTags.value = uwids.filter { collected.containsKey(it) }
    }
}
