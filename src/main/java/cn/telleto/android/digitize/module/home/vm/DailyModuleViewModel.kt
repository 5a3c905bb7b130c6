package cn.telleto.android.digitize.module.home.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BianxiWordInfo
import cn.telleto.android.digitize.pojo.DailyWordSensesEntity
import cn.telleto.android.digitize.pojo.HomeModuleInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cn.telleto.android.digitize.module.home.vm.loadDailyUsageData as loadDailyUsageDataTask
import cn.telleto.android.digitize.module.home.vm.loadDailyWordBuildingData as loadDailyWordBuildingDataTask
import cn.telleto.android.digitize.module.home.vm.refreshUwidCollect as refreshUwidCollectTask

/**
 * Each method launches a new IO coroutine that delegates to the top-level function of the same
 * name, passing this view model. Coroutines are cancelled when the view model is cleared.
 */
class DailyModuleViewModel : BaseViewModel() {
    val usageData = MutableLiveData<Any?>()
    val wordBuildingData = MutableLiveData<Any?>()
    /** The word-building data under the name the loader posts to. */
    val wordBuildingLiveData get() = wordBuildingData
    val uwidCollect = MutableLiveData<Any?>()
    /**
     * Starts with an empty-string entity, so the state is never null.
     */
    val wordSenses = mutableStateOf(DailyWordSensesEntity(""))
    val dataList = mutableStateOf<List<Any>>(emptyList())

    /** The module whose daily usage is shown (posted before its entry loads). */
    val moduleInfoLiveData = MutableLiveData<HomeModuleInfo.HomeModuleIntroInfo?>()
    /** Today's usage entry of the module. */
    val bianxiLiveData = MutableLiveData<BianxiWordInfo>()
    /** The entry's senses, under the name the usage loader sets them by. */
    val sensesState get() = wordSenses
    /** Uwids of the example sentences the entry's senses give, in order. */
    val exampleUwids = mutableStateOf<List<String>>(emptyList())
    /** Which of the shown uwids are in the user's collection. */
    val collectUwids = mutableStateOf<List<String>>(emptyList())

    fun setExampleUwids(uwids: List<String>) {
        exampleUwids.value = uwids
    }

    fun loadDailyUsageData(parentViewModel: StudyViewModel, dtype: String, hasPermission: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            this@DailyModuleViewModel.loadDailyUsageDataTask(parentViewModel, dtype, hasPermission)
        }
    }

    fun loadDailyWordBuildingData(
        parentViewModel: StudyViewModel,
        moduleInfoId: String?,
        hasPermission: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            this@DailyModuleViewModel.loadDailyWordBuildingDataTask(parentViewModel, moduleInfoId ?: return@launch, hasPermission)
        }
    }

    /**
     * Earlier calls are not cancelled, so overlapping refreshes can run concurrently.
     */
    fun refreshUwidCollect(uwids: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            this@DailyModuleViewModel.refreshUwidCollectTask(uwids)
        }
    }
}
