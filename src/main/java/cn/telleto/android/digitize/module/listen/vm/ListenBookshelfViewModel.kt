package cn.telleto.android.digitize.module.listen.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.module.listen.vm.loadListenPlanList as loadListenPlanListTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListenBookshelfViewModel : BaseViewModel() {
    val bookshelfLiveData = MutableLiveData<Any>()
    val listenPlanLiveData = MutableLiveData<Any>()
    val loading = mutableStateOf(false)

    /** The plan list and the book name, under the names the screen, its binding and the plan loader use. */
    @JvmField val listenPlanList = MutableLiveData<List<ReadPlanInfo>>()
    @JvmField val bookName = MutableLiveData<String?>()
    val bookList: MutableLiveData<List<ReadPlanInfo>> get() = listenPlanList
    val books: MutableLiveData<List<ReadPlanInfo>> get() = listenPlanList
    val bookTitle: MutableLiveData<String?> get() = bookName
    val titleText: MutableLiveData<String?> get() = bookName

    /** Whether the shown book is on the user's shelf, under the names the screen uses. */
    val readInfo get() = loading
    val loadingState get() = loading

    var bookId: String?
        get() = currentBookId
        set(value) {
            currentBookId = value
        }

    fun loadListenPlanList(bookId: String) {
        viewModelScope.launch {
            // Assigned in viewModelScope, which runs on the main thread.
            currentBookId = bookId
        }
        // The plans are read from the local dictionary off the main thread.
        viewModelScope.launch(Dispatchers.IO) { loadListenPlanListTask(bookId) }
    }

    fun addBookToUser(bookId: String?) {
        viewModelScope.launch(Dispatchers.IO) { bookId?.let { addBookToUserBody(it) } }
    }

    fun removeBookToUser(bookId: String?) {
        viewModelScope.launch(Dispatchers.IO) { bookId?.let { removeBookToUserBody(it) } }
    }

    var currentBookId: String? = null

    /** Total listening time (value and unit) and check-in days, as the plan loader sets them. */
    var listenDuration: String? = null
    var listenDurationUnit: String? = null
    var checkInDays: Int = 0
}
