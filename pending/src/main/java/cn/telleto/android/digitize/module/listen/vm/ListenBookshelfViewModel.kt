package cn.telleto.android.digitize.module.listen.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListenBookshelfViewModel : BaseViewModel() {
    val bookshelfLiveData = MutableLiveData<Any>()
    val listenPlanLiveData = MutableLiveData<Any>()
    val loading = mutableStateOf(false)

    fun loadListenPlanList(bookId: String) {
        viewModelScope.launch {
            // Assigned in viewModelScope, which runs on the main thread.
            currentBookId = bookId
        }
    }

    fun addBookToUser(bookId: String?) {
        // Posted from IO; LiveData delivers on the main thread, and several quick posts may reach
        // observers as only the last value.
        viewModelScope.launch(Dispatchers.IO) { bookshelfLiveData.postValue(bookId) }
    }

    fun removeBookToUser(bookId: String?) {
        viewModelScope.launch(Dispatchers.IO) { bookshelfLiveData.postValue(bookId) }
    }

    var currentBookId: String? = null
}
