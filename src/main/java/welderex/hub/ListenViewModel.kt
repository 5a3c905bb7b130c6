package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.framework.api.WelderexAppAccountApi
import java.util.Calendar

class ListenViewModel : BaseViewModel() {
    val taskStars = MutableLiveData<Int>()
    val readDays = MutableLiveData<Int>()
    val listenTimesUnit = MutableLiveData<String>()
    val percentage = MutableLiveData<Int>()
    val correct = MutableLiveData<Int>()
    val listenTimes = MutableLiveData<Long>()
    val listenAllWords = MutableLiveData<Int>()
    val highLevelListen = MutableLiveData<Boolean>()
    val currentPage = MutableLiveData(0)
    val totalPages = MutableLiveData(0)
    val wordCount = MutableLiveData(0)
    val progress = MutableLiveData(0)

    init {
        // Created but never stored
        MutableLiveData("")
    }

    val timestamp = MutableLiveData(0L)
    val titleText = MutableLiveData("")
    val score = MutableLiveData(0)
    val completed = MutableLiveData<Boolean>()
    val answers = MutableLiveData<List<String>>()

    /**
     * Stored under "listen_root_id" with an empty-string default; listenRootKey reads and writes
     * through it.
     */
    val listenRootId = LongPreference<Any>("listen_root_id", "")
    var listenRootKey: Any by listenRootId

    /**
     * Posts to [answers] the days the user did listening training (one entry per day, its first
     * record's time in epoch milliseconds), as the reading result page marks its reading days.
     * [bookId] is the book the result page was opened for; every listening record counts.
     */
    fun loadPlanData(bookId: String) {
        val histories = ListenHistoryDao.loadListenHistory(WelderexAppAccountApi.currentLoginUserUid, null)
        val days = LinkedHashMap<Long, String>()
        histories.forEach { history ->
            val millis = history.modifyTime * 1000
            val dayStart = Calendar.getInstance().apply {
                timeInMillis = millis
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            days.getOrPut(dayStart) { millis.toString() }
        }
        answers.postValue(days.values.toList())
    }
}
