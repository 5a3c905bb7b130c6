/*
 * Holds observable state: a map of unit info keyed by string, a keyword and a word list.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo

class MemorizeViewModel : BaseViewModel() {

    companion object {
        private val TAG by lazy { MemorizeViewModel::class.java.simpleName }
    }

    val unitInfoMap = MutableLiveData<HashMap<String, MemorizeUnitInfo>>()

    val keyword = MutableLiveData<String>()

    /**
     * Starts as an empty list rather than null, so reading it before any update yields no words.
     */
    val wordList = MutableLiveData<List<String>>(arrayListOf())

}
