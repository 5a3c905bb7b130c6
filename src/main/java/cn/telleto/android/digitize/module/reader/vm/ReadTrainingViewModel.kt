/*
 * Holds the training page's material, paging, loading, error and result state in LiveData, and
 * sends status events through a bounded shared flow. Loading material, clearing histories and
 * updating progress each launch on the IO dispatcher and pass through a private suspend wrapper to
 * the package-level function of the same name. Those functions are imported under aliases because
 * a plain vm.loadReadingMaterialData call would resolve to the member method and call itself
 * again. successAnswer and writingSession are plain fields that the page sets and reads.
 */
package cn.telleto.android.digitize.module.reader.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.pojo.ReadStatusEvent
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import cn.telleto.android.digitize.module.reader.vm.clearReadingHistories as clearReadingHistoriesTask
import cn.telleto.android.digitize.module.reader.vm.loadReadingMaterialData as loadReadingMaterialTask
import cn.telleto.android.digitize.module.reader.vm.updateReadProgress as updateReadProgressTask

// 读训页面
class ReadTrainingViewModel : BaseViewModel() {

    // 响应式数据
    val materialData = MutableLiveData<ReadMaterialInfo?>()         // 阅读材料数据
    val progressData = MutableLiveData<Any?>() // 进度数据
    /**
     * The page number starts as the text "0", not null.
     */
    val pageNumber = MutableLiveData<String?>("0")               // 当前页码
    val isLoading = MutableLiveData(false)         // 加载状态

    // 内部状态管理
    val readTasks = ArrayList<ReadMaterialInfo.ReadQuestion>()         // 阅读任务列表

    val errorData = MutableLiveData<Any?>()  // 错误信息

    // 提交结果状态
    val resultData = MutableLiveData<Int?>()

    // 保存操作状态
    val isSaving = MutableLiveData(false)

    var currentBookId :String? = null

    /** The current question's expected answer (a saved option index, or the blank answers joined). */
    var successAnswer: String? = null

    fun setSuccesAnswer(answer: Any?) {
        // Any value is stored as its toString, and null stays null.
        successAnswer = answer?.toString()
    }

    /**
     * Read once when the view model is built and never refreshed.
     */
    private val serverTime: Long= WelderexAppEnvApi.getServertime() // 服务器时间

    // 状态驱动事件
    val statusEvents = MutableSharedFlow<ReadStatusEvent>(0, 3,
        BufferOverflow.DROP_OLDEST)


    fun emitStatus(status: String?) {
        val event =  ReadStatusEvent(status)
        // With no replay and DROP_OLDEST, tryEmit never fails, so the log always shows true. An
        // event emitted while nothing is collecting is lost.
        val emitSuccess = statusEvents.tryEmit(event)
        WelderexLogApi.info(TAG, "emitEvent:${emitSuccess}")
    }



    /** The session the training page last started; reset by the page's bridge. */
    var writingSession: String? = null

    fun resetWritingSession(session: String?) {
        writingSession = session
    }

    /** [loadReadingMaterialData] under the name the training screen calls. */
    fun loadMaterial(bookId: String) = loadReadingMaterialData(bookId)

    /** [clearReadingHistories] under the name the training screen calls. */
    fun clearHistories(callBack: (() -> Unit)?) = clearReadingHistories(callBack)

    // 加载阅读材料
    fun loadReadingMaterialData(bookId:String) {
        // 在IO线程执行
        viewModelScope.launch(Dispatchers.IO) {
            // The function imported under this alias runs on the IO dispatcher here, not on the
            // main thread.
            loadReadingMaterialInBackground(this@ReadTrainingViewModel, bookId)
        }
    }

    //清除历史记录
    fun clearReadingHistories(callBack: (() -> Unit)?) {
        viewModelScope.launch(Dispatchers.IO) {
            clearReadingHistoriesInBackground(this@ReadTrainingViewModel, callBack)
        }
    }

    // 更新进度
    fun updateReadProgress(materialInfo: ReadMaterialInfo?, random: Boolean?) {
        viewModelScope.launch(Dispatchers.IO) {
            updateReadProgressInBackground(this@ReadTrainingViewModel, materialInfo, random)
        }
    }
}

// 在后台线程加载阅读材料

private suspend fun loadReadingMaterialInBackground(vm: ReadTrainingViewModel, bookId:String) {
    vm.loadReadingMaterialTask(bookId)
}

// 在后台线程清除历史记录

private suspend fun clearReadingHistoriesInBackground(vm: ReadTrainingViewModel, callBack: (() -> Unit)?) {
    // callBack is invoked only from inside the task's completion lambda, on whatever thread that
    // lambda runs on.
    vm.clearReadingHistoriesTask { callBack?.invoke() }
}

// 在后台线程更新进度


private suspend fun updateReadProgressInBackground(
    vm: ReadTrainingViewModel,
    materialInfo: ReadMaterialInfo?,
    random: Boolean?
) {
    // A null material does nothing, so no progress is updated.
    materialInfo?.let { vm.updateReadProgressTask(it, random) }
}
