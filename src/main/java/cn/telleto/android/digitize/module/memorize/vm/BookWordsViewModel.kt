/*
 * Holds the memorize unit choice. selectUnitDtype reads and writes through selectUnitPreference,
 * and getCurrUnitUwids loads ids on the IO dispatcher and posts them to unitUwidsLiveData.
 */
package cn.telleto.android.digitize.module.memorize.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookWordsViewModel: BaseViewModel() {


    val unitMap = LinkedHashMap<Any, Any>()

    //当前用户选择的单元dtype，带默认值
    private val selectUnitPreference = SharedPreferenceDelegate("131", "3242-kcb01-kcc01")

    var selectUnitDtype: String by selectUnitPreference

    val unitUwidsLiveData = MutableLiveData<List<String>>()

    fun getCurrUnitUwids(unitbookId:String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null result from getUwidListByKey ends the coroutine without posting, so observers
            // keep the last list.
            val target = getUwidListByKey(unitbookId, ".index") ?: return@launch
            unitUwidsLiveData.postValue(target)
        }
    }
}
