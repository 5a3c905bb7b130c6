package cn.telleto.android.digitize.module.reader.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadBookshelfViewModel : BaseViewModel() {
    var bookId: String? = null
    val bookshelfBooks = MutableLiveData<Any>()
    val readPlans = MutableLiveData<Any>()


    val loading = mutableStateOf(false)

    /** The reading summary the shelf header shows; nothing in the tree sets these, so they keep their start values. */
    var targetMinutes = 0
    var completedMinutes = 0
    var targetDays = 0
    var completedDays = 0
    var minuteUnit = ""
    var secondUnit = ""
    var ringIndex = 0

    /**
     * Bookshelf edits run on Dispatchers.IO and are cancelled with viewModelScope when this
     * ViewModel is cleared.
     */
    fun addBookToUser(bookId: String?) {
        viewModelScope.launch(Dispatchers.IO) { bookId?.let { addBookToUserAction(it) } }
    }
    fun removeBookToUser(bookId: String?) {
        viewModelScope.launch(Dispatchers.IO) { bookId?.let { removeBookToUserAction(it) } }
    }

    fun loadReadPlanList(bookId: String) {
        // The file read and the history queries run on the IO dispatcher; results are posted.
        viewModelScope.launch(Dispatchers.IO) { loadReadPlanListAction(bookId) }
    }
}
