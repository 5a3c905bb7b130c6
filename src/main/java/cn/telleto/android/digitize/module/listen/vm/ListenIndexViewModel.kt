/*
 * Keeps the book id and task list for a listening index screen and publishes the list. Observers
 * of taskLiveData get the same list object that is stored in tasks. selectedIndexLiveData starts
 * at the same value as DEFAULT_INDEX.
 */
package cn.telleto.android.digitize.module.listen.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

class ListenIndexViewModel : BaseViewModel() {

    val taskLiveData = MutableLiveData<Any>()
    val selectedIndexLiveData = MutableLiveData(0)
    val loadingLiveData = MutableLiveData(false)
    private var bookId: String? = null
    var tasks: ArrayList<Any>? = null
    val titleField = StringObservableField("")

    /**
     * The fields are set at once on the calling thread, and the post happens later from an IO
     * coroutine.
     */
    fun loadListenTaskInfos(bookId: String, tasks: ArrayList<Any>) {
        this.bookId = bookId
        this.tasks = tasks
        viewModelScope.launch(Dispatchers.IO) {
            taskLiveData.postValue(tasks)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
