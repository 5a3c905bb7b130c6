/*
 * Exposes the user's memorize and review-plan data as LiveData, and starts loading that data on
 * the IO dispatcher within viewModelScope.
 */
package cn.telleto.android.digitize.module.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.pojo.ReadTraningBookCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MemorizeViewModel : BaseViewModel() {
    val memorizeListLiveData: MutableLiveData<List<ReadTraningBookCategory>> =
        MutableLiveData<List<ReadTraningBookCategory>>()

    /** The unit infos of the user's review plans, in plan order (posted by loadUserMemorizeList1). */
    val memorizeList: MutableLiveData<List<MemorizeUnitInfo>> = MutableLiveData<List<MemorizeUnitInfo>>()

    fun loadUserMemorizeList() {
        // The load is cancelled together with viewModelScope when the view model is cleared, so a
        // load in progress stops with the screen.
        viewModelScope.launch(Dispatchers.IO) {
            this@MemorizeViewModel.loadUserMemorizeList1()
        }
    }
}
