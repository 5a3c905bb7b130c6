package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ExamPhaseInfo
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.repo.impl.DaoListenHistoryConstants
import com.welderex.framework.api.WelderexAppAccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view model of the listening plan's phase screen (ListenStartSplitActivity): one phase per
 * listening task of the book, built as ListenIndexViewModel's task list is.
 */
class StartSplitViewModel : BaseViewModel() {

    /** The phases shown by the screen's list (read by the layout). */
    @JvmField
    val examPhases = MutableLiveData<List<ExamPhaseInfo>>()

    @JvmField
    val bookTitle = ObservableStringField()

    /** True once a phase of the book can be opened. */
    val startEnabled = MutableLiveData(false)

    val phaseList: MutableLiveData<List<ExamPhaseInfo>> get() = examPhases

    var bookId: String? = null
    var tasks: ArrayList<ReadPlanInfo.ListenTaskInfo>? = null

    /** Keeps [bookId] and [tasks] and posts their phases, read off the main thread. */
    fun loadBookTasks(bookId: String, tasks: ArrayList<ReadPlanInfo.ListenTaskInfo>) {
        this.bookId = bookId
        this.tasks = tasks
        viewModelScope.launch(Dispatchers.IO) {
            val list = tasks.map { task -> phaseOf(task) }
            startEnabled.postValue(list.any { it.passed })
            examPhases.postValue(list)
        }
    }

    /** A task's phase: open, finished once it has listening history, counting its questions. */
    private fun phaseOf(task: ReadPlanInfo.ListenTaskInfo): ExamPhaseInfo {
        val p = ExamPhaseInfo()
        p.title = task.title
        p.subtitle = task.subtitle
        p.id = task.id
        p.phase = 11
        p.passed = true
        val history = task.id?.let { id ->
            DaoListenHistoryConstants.daoListenHistory.loadListenHistory(WelderexAppAccountApi.currentLoginUserUid, id)
        }
        if ((history?.size ?: 0) > 0 || p.progress > 0) {
            p.finished = true
        }
        val material = task.id?.let { id ->
            runCatching {
                gson.fromJson(getCikuDataByKey("data/$id.bin", ".listen"), ReadMaterialInfo::class.java)
            }.getOrNull()
        }
        p.count = material?.tasks?.firstOrNull()?.question?.size ?: 1
        return p
    }
}
