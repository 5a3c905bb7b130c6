package welderex.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.pojo.ReadStatusEvent
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ReadViewModel : BaseViewModel() {
    init {
        // This init block runs before the properties declared below are initialised, so it must
        // not read them.
        WelderexAppEnvApi.getServertime()
    }

    var nextTask: ReadMaterialInfo.ReadTask? = null
    var isReadingStarted = false
    var source: String? = null
    var title: String? = null
    var pageList: ArrayList<String>? = null
    /** The task being read (the id ReadMaterialLoader stores in source) and its whole task list. */
    val taskId: String? get() = source
    val taskAll: ArrayList<String>? get() = pageList
    val lock = ObservableStringField()
    val isLoading = MutableLiveData(false)
    val toastMessage = MutableLiveData<String>()
    val readTask = MutableLiveData<ReadMaterialInfo.ReadTask>()
    val materialInfo = MutableLiveData<ReadMaterialInfo>()
    val progress = MutableLiveData<Float>()

    /**
     * Keeps entries in insertion order.
     */
    val resultMap = linkedMapOf<String, ByteArray>()

    val isFinished = MutableLiveData<Boolean>()
    val navigateEvent = MutableLiveData<Event<Boolean>>()
    val finishEvent = MutableLiveData<Event<Boolean>>()
    val isSubmitting = MutableLiveData<Boolean>(false)
    val titleText = MutableLiveData<String>()         // 标题
    val subtitle = MutableLiveData<String>()          // 子标题
    val currentIndex = MutableLiveData<Int>(0)        // 当前进度
    val isPaused = MutableLiveData<Boolean>(false)    // 播放状态
    val hint = MutableLiveData<String>()              // 提示文案
    val answers = arrayListOf<ReadMaterialInfo.ReadQuestion>()
    val questions = MutableLiveData<List<ReadMaterialInfo.ReadQuestion>>()
    val taskIndex = MutableLiveData<Int>()
    val isLoadingMore = MutableLiveData<Boolean>(false)
    val isCompleted = MutableLiveData<Boolean>(false)
    /** Question panel: 0 closed, 1 the appreciation (shangxi) text, 2 the translation. */
    @JvmField val questionShangxiShow = MutableLiveData(0)
    /** The listening page's binding names for the task's translation and analysis, as ReadMaterialLoader posts them (same objects). */
    @JvmField val questionTranslateText: MutableLiveData<String> = subtitle
    @JvmField val questionShangxiText: MutableLiveData<String> = titleText
    /** Listening task four: a restart was asked for, a flag was set, a name was picked. */
    val taskEvent = MutableLiveData<ConsumableValue<Boolean>>()
    /** Loading shown (true) or ended (false) while the answers are summed up. */
    val loadingEvent = MutableLiveData<ConsumableValue<Boolean>>()
    /** The listening page's binding names for the state above (same objects): play progress, task, questions, done (twice: the page and task four), index. */
    @JvmField val playProgress: MutableLiveData<Float> = progress
    @JvmField val listenTask: MutableLiveData<ReadMaterialInfo.ReadTask> = readTask
    @JvmField val taskQuestionsObs: MutableLiveData<List<ReadMaterialInfo.ReadQuestion>> = questions
    @JvmField val taskTrainDone: MutableLiveData<Boolean> = isCompleted
    @JvmField val taskDone: MutableLiveData<Boolean> = isCompleted
    @JvmField val readProgressObs: MutableLiveData<Int> = currentIndex
    /** The listening page's own view state: audio playing, time left, training started, the middle task kind, the big picture shown, the task title. */
    @JvmField val playing = MutableLiveData(false)
    @JvmField val lastTime = MutableLiveData<String>()
    @JvmField val trainingStart = MutableLiveData(false)
    @JvmField val middleTaskType = MutableLiveData(false)
    @JvmField val bigImageShow = MutableLiveData(false)
    @JvmField val taskTitle = ObservableStringField()
    val taskFlag = MutableLiveData<Boolean>()
    val selectedName = MutableLiveData<String>()
    val nameSelected = MutableLiveData<Boolean>()
    val searchText: MutableState<String> = mutableStateOf("")

    fun emitStatusEvent(event: String) {
        // With DROP_OLDEST, tryEmit never fails, so the logged value is always true. With no
        // collectors the event is dropped, because nothing is replayed.
        val emit = statusEvents.tryEmit(ReadStatusEvent(event))
        WelderexLogApi.info(BaseViewModel.TAG, "emitEvent:$emit")

    }

    // ✅ 状态事件流
    val statusEvents = MutableSharedFlow<ReadStatusEvent>(
        extraBufferCapacity = 3,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )


    fun submitReadResult(onComplete: () -> Unit) {
        navigateEvent.postValue(Event(false))
        // onComplete runs only after save returns. It is skipped if save throws or the scope is
        // cancelled first.
        viewModelScope.launch {
            // 组装成 ReadHistoryEntity 存储
            val entity = ReadHistoryEntity().apply {
                source = this@ReadViewModel.source
                // Inside apply, bare names resolve to the entity first, so these are entity
                // fields, not the same-named LiveData. source needs the explicit label.
                taskIndex = 0
                progress = 0
                result = "1"
            }

            // 调用保存方法
            ReadHistoryStore.saveReadHistory(entity)
            onComplete.invoke()
        }
    }




    /** Loads the listening material [source] of the task list [sourceList] ([ReadMaterialLoader]). */
    fun loadMaterialReads(source: String, sourceList: ArrayList<String>) =
        ReadMaterialLoader(this, source, sourceList).load()

    /** Attaches the saved answers to [data]'s questions and, with [loadData], reports a finished material ([syncReadStatusTask]). */
    fun syncReadStatus(data: ReadMaterialInfo, loadData: Boolean?) = syncReadStatusTask(data, this, loadData)

    /**
     * Starts the training over: this material's saved answers are deleted ([ClearListenHistoryJob]),
     * then [callback] runs (the page loads the material again), as the twin confirm listener does.
     */
    suspend fun reloadTraining(callback: () -> Unit) {
        coroutineScope { ClearListenHistoryJob(this@ReadViewModel)(this) }
        callback()
    }
}
