package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.AutoplaySettingInfo
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.StudyBookEntity
import com.welderex.collection.pref.CollectionPref
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.base.AppBaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AutoplayViewModel : BaseViewModel() {

    var settingInfo: AutoplaySettingInfo? = null

    var playJob: Job? = null

    val currentWord = MutableLiveData<DictWord>()

    var playing = false

    val toggleEvent = MutableLiveData(Event(true))

    val settingChangedEvent = MutableLiveData<Event<Boolean>>()  // true: interval changed, false: order changed

    val settingInfoEvent = MutableLiveData<Event<AutoplaySettingInfo>>()

    var allWords: List<DictWord> = emptyList()

    val playlist = arrayListOf<DictWord>()

    val sortLabel = MutableLiveData<String>()

    private val counter = Counter(0)

    var currentIndex = -1

    val progressText = MutableLiveData<String>()

    var settingInfoJson: Any by PreferenceDelegate("auto_play_setting", "")

    val wordSortType: String by CollectionPref

    val sentenceSortType: String by CollectionPref

    /**
     * Returns an empty list when no uwids are found or none have pronunciation.
     */
    suspend fun loadPronouncedWords(folder: String, entity: StudyBookEntity): ArrayList<DictWord> {
        val words = arrayListOf<DictWord>()
        val uwids: List<String>? = viewModelScope.async {
            folder.split(",")
        }.await()
        if (uwids != null) {
            for (uwid in uwids) {
                val word = getCikuDataByUwid(DictWord::class.java, uwid, ".dict", 8221)
                // only words that have pronunciation data can be played
                if (word != null && !word.pron.isNullOrEmpty()) {
                    words.add(word)
                }
            }
        }
        return words
    }

    /**
     * Fetches the pronunciation audio of the next words to play (the [PRELOAD_COUNT] after
     * [currentIndex] in [playlist]) into the audio cache, the way the audio view gets a sound: the
     * cache file, else the app's resource lexicon, else a download when the network is there. Words
     * already cached are skipped; a sound that can't be had is left for the player to report.
     */
    fun preLoadMp3() {
        val next = try {
            playlist.drop(currentIndex + 1).take(PRELOAD_COUNT)
        } catch (e: Exception) {
            // The playlist is being filled on another thread; the next call preloads.
            return
        }
        for (word in next) {
            for (pron in word.pron.orEmpty()) {
                val name = pron.name
                if (name.isNullOrEmpty()) continue
                val url = if (name.startsWith("http")) name else ResourceUrls.audioUrl(pron.lang, name)
                val path = WelderexAppFileApi.getAudioCachePath(url)
                if (path.fileExists()) continue
                val lexiconName = "${WelderexAppEnvApi.atypeName}.ui_resources"
                if (WelderexAppLexiconApi.isLexiconHasInstall(lexiconName)) {
                    WelderexAppLexiconApi.getADict(lexiconName)?.searchByKeyBytes(url.removePathPrefix())?.let {
                        WelderexAppFileApi.saveFile(path, it)
                    }
                }
                if (!path.fileExists() && WelderexAppRequestApi.isNetworkAvailable(AppBaseApplication.instance)) {
                    WelderexAppRequestApi.downloadFileRequest(url, path)
                }
            }
        }
    }

    /** Reads the stored setting when the page opens; a new user's is the page's start: 2 s, in order (100). */
    fun loadSettingInfo() {
        val json = settingInfoJson.toString()
        settingInfo = if (json.isNotEmpty()) gson.fromJson(json, AutoplaySettingInfo::class.java)
            else AutoplaySettingInfo().apply { interval = 2; mode = 100 }
        settingInfoEvent.postValue(Event(settingInfo!!))
    }

    fun updateInterval(interval: Int) {
        settingInfo?.setInterval(interval)
        settingInfo?.let {
            viewModelScope.launch(Dispatchers.IO) {
                // Re-reads settingInfo inside the coroutine, so the value saved is whatever it
                // holds when the IO work runs.
                settingInfo?.let { info -> settingInfoJson = info }
            }
            settingInfoEvent.postValue(Event(it))
        }

        settingChangedEvent.postValue(Event(true))
    }

    fun updateMode(mode: Int) {
        // Compared before setMode so the check sees the old mode; a null settingInfo counts as
        // changed.
        val modeChanged = !(settingInfo?.mode == mode)
        settingInfo?.setMode(mode)
        settingInfo?.let {
            viewModelScope.launch(Dispatchers.IO) {
                settingInfo?.let { info -> settingInfoJson = info }
            }
            settingInfoEvent.postValue(Event(it))
        }

        if (modeChanged) {
            when (mode) {
                // Shuffles the current playlist in place; other modes rebuild it in allWords
                // order.
                99 -> {
                    playlist.shuffle()
                }

                else -> {
                    playlist.clear()
                    playlist.addAll(allWords)
                }
            }

            // Resets the position so progress restarts at the first word.
            updateProgress(-1)
            settingChangedEvent.postValue(Event(false))
        }
    }

    /** Plays the pronunciations of [word] one after another, as the review card does. */
    fun playSound(word: DictWord) = playSound(null, word.uwid ?: "", word.pron.orEmpty())

    /**
     * The display is 1-based and clamps to 1. For example, sub 4 with 10 words gives "5/10", and
     * sub -1 gives "1/10".
     */
    fun updateProgress(sub: Int) {
        currentIndex = sub
        val position = sub + 1
        progressText.postValue("${if (position >= 1) position else 1}/${playlist.size}")
    }

    companion object {
        /** How many upcoming words [preLoadMp3] fetches ahead. */
        const val PRELOAD_COUNT = 3
    }
}
