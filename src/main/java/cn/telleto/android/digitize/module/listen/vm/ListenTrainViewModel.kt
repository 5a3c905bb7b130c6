/*
 * Holds the state of a listening-training screen as many LiveData fields, plus a shared flow of
 * status events. loadListenTrainData records the task id and list, then runs the load action on IO
 * with this view model, and that action fills the fields. The save methods first post a false save
 * state and then run the caller's callback. clearTaskRecord runs its action on IO. emitEvent
 * pushes status events without suspending and logs whether each push succeeded.
 */
package cn.telleto.android.digitize.module.listen.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.pojo.ReadStatusEvent
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.callback.databind.StringObservableField

class ListenTrainViewModel : BaseViewModel() {
    var trainId: String? = null
    val titleField = StringObservableField()
    val loadingLiveData = MutableLiveData(false)
    val dataLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<ReadMaterialInfo.ReadTask>()
    val progressLiveData = MutableLiveData<ReadMaterialInfo>()
    val completeLiveData = MutableLiveData<Any>()
    val historyLiveData = MutableLiveData<Any>()
    val saveStateLiveData = MutableLiveData<LiveEvent<Boolean>>()
    val recordLiveData = MutableLiveData<Any>()
    val playLiveData = MutableLiveData(false)
    val pageLiveData = MutableLiveData<Any>()
    val readStatusLiveData = MutableLiveData<Any>()
    val countLiveData = MutableLiveData(0)
    val autoPlayLiveData = MutableLiveData<Boolean>(false)
    val resultLiveData = MutableLiveData<Any>()
    val readHistory = ArrayList<ReadMaterialInfo.ReadQuestion>()

    fun loadListenTrainData(taskId: String, trainList: java.util.ArrayList<String>?) {
        // The ids are assigned on the main dispatcher before the IO work starts, so the action and
        // later readers see them already set.
        viewModelScope.launch {
            this@ListenTrainViewModel.taskId = taskId
            this@ListenTrainViewModel.trainList = trainList
            // A null train list becomes an empty list, so the action never gets null.
            withContext(Dispatchers.IO) { LoadListenTrainDataAction(this@ListenTrainViewModel, taskId, trainList ?: arrayListOf())() }
        }
    }

    val taskLiveData = MutableLiveData<Any>()
    val reviewLiveData = MutableLiveData<Any>()
    val speedLiveData = MutableLiveData<Boolean>(false)
    var trainList: java.util.ArrayList<String>? = null
    var needsRefresh = false
    var taskId: String? = null
    val visibleLiveData = MutableLiveData<Boolean>(false)
    val contentState = mutableStateOf("")

    init {
        // Runs once when the view model is created.
        WelderexAppEnvApi.getServertime()
    }

    /**
     * 保存听力历史记录
     */
    fun saveListenHistoryRecord(callback: ((Any?) -> Unit)?, dataList: List<Any>) {
        // A false save state is posted before the callback runs; callers must not take it as the
        // result of the save.
        saveStateLiveData.postValue(LiveEvent(false))
        viewModelScope.launch {
            // The callback gets dataList and runs on the main dispatcher of viewModelScope.
            callback?.invoke(dataList)
        }
    }

    /**
     * 保存简单听力历史记录
     */
    fun saveListenSimpleHistoryRecord(callback: (() -> Unit)?) {
        saveStateLiveData.postValue(LiveEvent(false))
        viewModelScope.launch {
            callback?.invoke()
        }
    }

    fun updateReadProgress(axtReadRequest: ReadMaterialInfo?, locateToNext: Boolean? = null) {
        viewModelScope.launch(Dispatchers.IO) { readStatusLiveData.postValue(axtReadRequest) }
    }

    fun clearReadingHistories(callback: (() -> Unit)?) {
        // Unlike the save methods, this callback runs on an IO thread.
        viewModelScope.launch(Dispatchers.IO) { callback?.invoke() }
    }

    fun clearTaskRecord() {
        viewModelScope.launch(Dispatchers.IO) { ClearTaskRecordAction(this@ListenTrainViewModel)() }
    }

    /**
     * Has no replay, so events sent while nothing is collecting are lost. If a collector is slow,
     * up to 3 events wait in the buffer; a fourth one drops the oldest.
     */
    private val _statusEvents = MutableSharedFlow<ReadStatusEvent>(
        extraBufferCapacity = 3,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val statusEvents: MutableSharedFlow<ReadStatusEvent> get() = _statusEvents

    /**
     * tryEmit never suspends. With DROP_OLDEST it always returns true, so the logged value is
     * true.
     */
    fun emitEvent(eventId: String?) {
        val event = ReadStatusEvent(eventId)
        val emitted = _statusEvents.tryEmit(event)
        WelderexLogApi.info(TAG, "emitEvent:${emitted}")
    }
}
