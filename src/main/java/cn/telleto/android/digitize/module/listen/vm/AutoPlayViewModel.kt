/*
 * Runs an auto-play word session. A list of DictWord entries is kept in words and copied into
 * shuffledWords, which sets the play order. The position is kept in currentIndex and posted as an
 * "n/total" progress string. Changing the interval or the mode writes the settings to a preference
 * and publishes them again, and playback is signalled through playStateLiveData. commitToNextWord
 * moves to the next word or repeats the current one, and it cancels any advance still pending
 * first.
 */
package cn.telleto.android.digitize.module.listen.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.AutoplaySettingInfo
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.StudyBookEntity
import com.welderex.collection.pref.CollectionPref
import welderex.hub.IntPreference
import welderex.hub.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.callback.databind.IntObservableField

class AutoPlayViewModel : BaseViewModel() {
    val wordListLiveData: MutableLiveData<Any> = MutableLiveData()
    /**
     * Starts as a playing event, so an observer sees true before any setting is changed.
     */
    val isPlayingLiveData: MutableLiveData<LiveEvent<Boolean>> = MutableLiveData(LiveEvent(true))
    val playStateLiveData: MutableLiveData<LiveEvent<Boolean>> = MutableLiveData()
    val settingLiveData: MutableLiveData<LiveEvent<AutoplaySettingInfo?>> = MutableLiveData()
    var settingInfo: AutoplaySettingInfo? = null
    var words: List<DictWord> = emptyList()
    val shuffledWords: ArrayList<DictWord> = ArrayList()
    val dataLiveData: MutableLiveData<Any> = MutableLiveData()
    val indexField = IntObservableField()
    /**
     * -1 means no word has been played yet; updateProgress shows that state as position 1.
     */
    var currentIndex = -1
    val progressLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Holds the latest advance launched by commitToNextWord, so a newer call can cancel it.
     */
    var nextWordJob: Job? = null

    var playing = false

    fun getSettingInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            settingLiveData.postValue(LiveEvent(settingInfo))
        }
    }

    /**
     * Settings are saved and published only when settingInfo exists, but playStateLiveData always
     * gets true, even when settingInfo is null.
     */
    fun updateInterval(interval: Int) {
        settingInfo?.interval = interval
        settingInfo?.let {
            viewModelScope.launch(Dispatchers.IO) { settingInfoJson = settingInfo.toString() }
            settingLiveData.postValue(LiveEvent(it))
        }
        playStateLiveData.postValue(LiveEvent(true))
    }

    fun updateMode(mode: Int) {
        // This is computed before the assignment below; otherwise it would always be true when
        // settingInfo is set.
        val isCurrentMode = mode == settingInfo?.mode
        settingInfo?.mode = mode
        settingInfo?.let {
            viewModelScope.launch(Dispatchers.IO) { settingInfoJson = settingInfo.toString() }
            settingLiveData.postValue(LiveEvent(it))
        }
        // Order and progress change only when the mode really changes, so choosing the same mode
        // again keeps the current position.
        if (isCurrentMode.not()) {
            shuffledWords.apply {
                when (mode) {
                    // Shuffles the current order in place. Any other mode restores the order of
                    // words.
                    99 -> shuffle()
                    else -> {
                        clear()
                        addAll(words)
                    }
                }
            }
            // After a reorder, progress goes back to the start and playback is signalled to stop.
            updateProgress(-1)
            playStateLiveData.postValue(LiveEvent(false))
        }
    }

    fun updateProgress(curIndex: Int) {
        currentIndex = curIndex
        // Example with 5 words: currentIndex -1 gives 0, which fails the check and falls back to
        // 1, so the text is "1/5". currentIndex 2 gives "3/5".
        val progressText = "${(currentIndex + 1).takeIf { it >= 1 } ?: 1}/${shuffledWords.size}"
        progressLiveData.postValue(progressText)
    }

    fun commitToNextWord(retry: Boolean) {
        // Cancelling first means that on rapid calls only the newest launch updates the progress.
        nextWordJob?.cancel()
        nextWordJob = viewModelScope.launch {
            // With currentIndex 3, retry false moves to 4 and shows "5/total"; retry true stays at
            // 3.
            updateProgress(if (retry) currentIndex else currentIndex + 1)
        }
    }


    /**
     * Splits the comma-separated ids and looks up each id in order. A word is kept only when the
     * lookup returns one with a non-empty pron, so a null ids value gives an empty list.
     */
    suspend fun getWordList(ids: String?, info: StudyBookEntity?): ArrayList<DictWord> {
        val uwids = ArrayList<String>()
        val wordList = ArrayList<DictWord>()
        val allUwidsTask = viewModelScope.async { ids?.split(",") }
        allUwidsTask.await()?.let { ids ->
            uwids.addAll(ids)
        }
        if (uwids.isNotEmpty()) {
            for (i in uwids.indices) {
                val uwid = uwids[i]
                var dict = getCikuDataByUwid(
                    DictWord::class.java, uwid, ".dict",
                    8221
                )
                if (dict != null && dict.pron.isNullOrEmpty().not()) {
                    wordList.add(dict)
                }
            }
        }
        return wordList
    }

    var settingInfoJson by IntPreference("auto_play_setting", "")
    /**
     * Reads and writes the same preference as settingInfoJson.
     */
    var settingJson: String
        get() = settingInfoJson
        set(value) { settingInfoJson = value }

    var wordSortType: String by CollectionPref

    var sentenceSortType: String by CollectionPref

    fun loadCollectionDatas(bookId: Int, type: Int) {
        viewModelScope.launch(Dispatchers.IO) { getSettingInfo() }
    }

    fun loadWordDatas(colid: String?) {
        viewModelScope.launch(Dispatchers.IO) { getSettingInfo() }
    }
}
