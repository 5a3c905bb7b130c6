package welderex.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import com.google.gson.Gson

class DictationSelectBookViewModel : BaseViewModel() {
    val selectedTimeState: MutableState<Int> = mutableStateOf(0)
    /**
     * The *View properties are the same state objects, not copies, so writing through either name
     * updates both.
     */
    val selectedTimeStateView: MutableState<Int> = selectedTimeState
    val selectedCountState: MutableState<Int> = mutableStateOf(0)
    val selectedCountStateView: MutableState<Int> = selectedCountState
    val dialogVisibleState: MutableState<Boolean> = mutableStateOf(false)
    val dialogVisibleStateView: MutableState<Boolean> = dialogVisibleState
    val pageState: MutableState<Int> = mutableStateOf(0)

    /**
     * Persisted through DbPreference under this key, with an empty default until a book is chosen.
     */
    var parentLessonId: String by DbPreference("dictation_select_book_id", "")

    val memorizeDictLiveData = MutableLiveData<MemorizeDictInfo>()

    /**
     * Reads the plan of the chosen dictation book (its ".memorize" entry) into
     * memorizeDictLiveData, as CoroutineViewModelLoader does; null when there is none. Blocking:
     * callers run it on the IO dispatcher.
     */
    fun loadLearnTime() {
        val memorizeJson = getCikuDataByKey(parentLessonId, ".memorize")
        memorizeDictLiveData.postValue(memorizeJson?.let { Gson().fromJson(it, MemorizeDictInfo::class.java) })
    }
}
