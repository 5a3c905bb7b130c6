/*
 * Builds a dictation play list from lesson ids and then drives playback as a coroutine loop that
 * keeps relaunching itself. getWordList gathers each lesson's words on IO into playItems and
 * pendingWords, sets playState to the countdown state 100 and calls performPlay. performPlay ticks
 * a countdown with a notification sound, then switches to resumeState, picks a word from
 * pendingWords, posts its text through LiveData, plays it up to configPlayNum times and moves it
 * to playedWords. setResumeState has to be called before the countdown ends for a state other than
 * the default 101 to take effect.
 */
package cn.telleto.android.digitize.module.dictation.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.asr.dao.player.DefaultAudioPlayer
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioImageView
import welderex.hub.ApplicationHolder
import welderex.hub.DictationSelectionStore
import welderex.hub.DictationSyncStore
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import unnamed.ComposeLayoutHelpers

class DictationPlayViewModel : BaseViewModel() {
    val toolbarConfig: BaseToolbarConfig by lazy { BaseToolbarConfig() }
    val toolbarConfigLiveData = MutableLiveData<BaseToolbarConfig>()
    val countLiveData = MutableLiveData<String>()
    val statusLiveData = MutableLiveData<Int>()
    val wordLiveData = MutableLiveData<DictWord>()
    val hintLiveData = MutableLiveData<String>()
    val posLiveData = MutableLiveData<String>() //词性
    val meaningLiveData = MutableLiveData<String>() //释义
    var currentPair: Pair<Int, String> = Pair(0, "")

    private var parentLessonId: String? = null
    val lessonIds = arrayListOf<String>()
    val playItems = arrayListOf<Any>() //词单和词数据列表
    val pendingWords = arrayListOf<DictWord>() //待播放列表

    /**
     * The four settings are read through SharedPreferenceDelegate with these defaults: two plays
     * per word, a three-second pause, order 1 (last word first) and meanings hidden.
     */
    private var configPlayNum: Int by
        SharedPreferenceDelegate("dictation_config_play_num", 2) //次数设置
    private var configPlayTime: Int by
        SharedPreferenceDelegate("dictation_config_play_time", 3) //停顿时间
    private var configPlayOrder: Int by
        SharedPreferenceDelegate("dictation_config_play_order", 1) //排列设置：顺序、乱序
    private var configDefineShowSp: Int by
        SharedPreferenceDelegate("dictation_config_define_show", 0) //释义显示：显示或隐藏
    private var playedCount = 0
    private var currentWord: DictWord? = null
    var currentAudioView: AppAudioImageView? = null
    /**
     * This is the state adopted when the countdown reaches zero. performPlay treats only 102
     * specially: it stops when autoPlay is off and otherwise moves on to the next word.
     */
    private var resumeState: Int = 101
    private val playedWords = arrayListOf<DictWord>() //已播放列表
    private var playJob: Job? = null
    /**
     * Each assignment posts the new value to statusLiveData, which allows it to be set from the IO
     * coroutine.
     */
    private var playState: Int = 0
        set(value) {
            field = value
            statusLiveData.postValue(field)
        }
    var playCursor = 0
        private set
    /**
     * The countdown is decremented before it is checked. From 4, the values 3, 2 and 1 each play
     * the notification sound, and the fourth tick reaches 0 and ends the countdown. Each value is
     * also posted to countLiveData.
     */
    private var countdown = 4
        set(value) {
            field = value
            countLiveData.postValue((value).toString())
        }
    val progressLiveData = MutableLiveData<Int>(0)
    val defineShow = BooleanObservableField(false)
    var autoPlay = true

    /**
     * Runs on IO. A lesson comes from its memorize data first, else from DictationSyncStore; ids
     * with no lesson or no remaining words are dropped. A null list still starts the countdown.
     */
    fun getWordList(parentId: String, ids: ArrayList<String>?) {
        parentLessonId = parentId
        viewModelScope.launch(Dispatchers.IO) {
            ids?.forEach { uwid ->
                val tempSentenceList = arrayListOf<DictWord>()
                // A .memorize entry, when present, is parsed as MemorizeDictInfo; otherwise the
                // lesson info comes from DictationSyncStore. In both cases, its list of child ids
                // is then turned into words.
                val dictationLesson = (getCikuDataByKey(
                    uwid,
                    ".memorize"
                )?.let { Gson().fromJson(it, MemorizeDictInfo::class.java) }
                    ?: DictationSyncStore.getDictationLessonInfo(uwid))?.apply {
                    this.parentId = parentId
                    list?.forEach { childUwid ->
                        if (DictationSelectionStore.selectedWordMap[uwid + childUwid] != null) {
                            return@forEach
                        }
                        ((getCikuDataByUwid(
                            childUwid,
                            ".dict"
                        )
                            ?: getCikuDataByUwid(
                                childUwid,
                                ".example"
                            ))
                            ?: return@forEach).let {
                            ComposeLayoutHelpers.getGson()
                                .fromJson<DictWord>(it, object : TypeToken<DictWord>() {}.type)
                        }?.let {
                            it.dictationLessonId = uwid
                            tempSentenceList.add(it)
                        }
                    }
                }?.apply {
                    // A second pass runs over the lesson's synced words. Status 3 removes a word
                    // added by the first pass and adds nothing. Ids starting with "c" are taken as
                    // they are. Other ids are looked up as a dictionary word, then as a sentence
                    // for gtype.
                    DictationSyncStore.getDictationLessonWords(parentId, uwid).forEach {
                        if (it.dictationStatus == 3) {
                            tempSentenceList.firstOrNull { item -> item.uwid == it.uwid }
                                ?.let { data ->
                                    tempSentenceList.remove(data)
                                }
                            return@forEach
                        }
                        if (DictationSelectionStore.selectedWordMap[uwid + it.uwid] != null) {
                            return@forEach
                        }
                        if (it.uwid?.startsWith("c") == true) {
                            it.dictationLessonId = uwid
                            tempSentenceList.add(it)
                            return@forEach
                        }
                        val dictText = getDictWordByUwid(it.uwid)
                            ?: getSentenceByUwid(
                                it.uwid,
                                this@DictationPlayViewModel.gtype.toString()
                            )
                            ?: return@forEach
                        dictText.dictationLessonId = uwid
                        tempSentenceList.add(dictText)
                    }
                } ?: return@forEach
                if (tempSentenceList.isEmpty()) {
                    return@forEach
                }
                // wordCount counts the words kept after both passes. For example, 5 from the list
                // plus 2 synced, minus 1 with status 3, gives 6.
                dictationLesson.wordCount = tempSentenceList.size
                // In playItems, each lesson entry is followed by its words, while pendingWords
                // holds only the words.
                playItems.add(dictationLesson) //词单放进去
                playItems.addAll(tempSentenceList)
                pendingWords.addAll(tempSentenceList)
                lessonIds.add(uwid)
            }
            // This is set only after every id has been processed, so the countdown starts once the
            // list is complete.
            playState = 100
            toolbarConfigLiveData.postValue(toolbarConfig)
            performPlay()
        }
    }

    fun setResumeState(state: Int) {
        resumeState = state
        defineShow.set((configDefineShowSp == 1))
    }

    fun performPlay() {
        // Each call launches a new job and overwrites playJob. The loop continues by calling
        // performPlay again from inside the job, not by looping.
        playJob = viewModelScope.launch(Dispatchers.IO) {
            when (playState) {
                //倒计时
                100 -> {
                    --countdown
                    if (countdown < 1) {
                        // Once the countdown ends, the state switches and there is a 300 ms pause;
                        // the following call then skips this branch and goes on to word selection.
                        playState = resumeState
                        delay(300L)
                    } else {
                        audioPlayer.let {
                            (it as DefaultAudioPlayer).setPlayListener { }
                        }
                        val descriptor = ApplicationHolder.getContext().assets
                            .openFd("audio/count_notif.ogg")
                        // use closes the asset descriptor after the one-second wait, which makes
                        // each countdown tick last about a second.
                        descriptor.use { _ ->
                            audioPlayer.let {
                                (it as DefaultAudioPlayer).play(
                                    descriptor.fileDescriptor,
                                    descriptor.startOffset,
                                    descriptor.length
                                )
                            }
                            delay(1000L)
                        }
                    }
                    performPlay()
                    return@launch
                }
            }
            if (currentWord == null) {
                playedCount = 0
                // With order 0, a random pending word is picked. With order 1, the last one is
                // taken, so words play from the end backwards. Any other value gives null, which
                // ends the loop.
                currentWord = when (configPlayOrder) {
                    //随机
                    0 -> pendingWords.takeIf { it.isNotEmpty() }
                        ?.get(Random.nextInt(pendingWords.size))
                    //倒序
                    1 -> pendingWords.takeIf { it.isNotEmpty() }?.last()
                    else -> null
                }
                wordLiveData.postValue(currentWord)
                posLiveData.postValue(currentWord?.pos ?: "")
                // The meaning falls back to def when chn is null or empty; if both are missing, an
                // empty string is posted.
                meaningLiveData.postValue(
                    if (currentWord?.chn.isNullOrEmpty()) {
                        currentWord?.def ?: ""
                    } else {
                        currentWord?.chn ?: ""
                    }
                )
                // When no pending word is left, the null word has already been posted and the job
                // ends without relaunching, which finishes playback.
                currentWord ?: return@launch
                pendingWords.remove(currentWord)
                playedWords.add(currentWord!!)
            }
            when (playState) {
                102 -> {
                    // Once the word has been played configPlayNum times, currentWord is cleared
                    // and a new job is launched to pick the next word. This job then returns at
                    // the check below.
                    if (!autoPlay) {
                        return@launch
                    }
                    if (playedCount >= configPlayNum) {
                        currentWord = null
                        performPlay()
                    }
                }
            }
            // Outside state 102, the loop stops after the last repetition of the first word. For
            // example, with the default of 2, the third pass returns here.
            if (playedCount >= configPlayNum) {
                return@launch
            }
            playedCount += 1
            playSound(currentWord, null)
            // The pause is the configured seconds plus one, so the default 3 waits 4000 ms.
            // Because playSound only launches its work, the pause starts when playback is
            // requested and includes the audio's own length.
            delay((configPlayTime + 1) * 1000L)
            performPlay()
        }
    }

    fun playSound(dictText: DictWord?, audioView: AppAudioImageView?) {
        WelderexLogApi.error(TAG, "playSound()")
        viewModelScope.launch(Dispatchers.Main) {
            // An explicit view takes priority over currentAudioView. If that view is already
            // playing, the request is dropped rather than queued.
            val currentView = audioView ?: currentAudioView
            if (currentView?.isAudioPlaying() == true) {
                return@launch
            }
            dictText ?: return@launch
            // For ids starting with "c", the audio argument is the URL from the first "/" at or
            // after index 6. For example, "ab/cdefg/x.mp3" gives "/x.mp3". With no such slash,
            // indexOf returns -1, which is coerced to 0, giving the whole URL.
            if (dictText.uwid?.startsWith("c") == true) {
                playDictationSound(
                    viewModelScope,
                    currentView,
                    dictText.uwid,
                    dictText.dictationAudioUrl?.substring(
                        dictText.dictationAudioUrl?.indexOf(
                            "/",
                            6
                        )?.coerceAtLeast(0) ?: 0, dictText.dictationAudioUrl?.length ?: 0
                    ),
                    dictText.dictationAudioUrl
                )
            } else {
                // Other words use the name of the last entry in dictPronList.
                playDictationSound(
                    viewModelScope,
                    currentView,
                    dictText.uwid,
                    dictText.dictPronList?.lastOrNull()?.name,
                    dictText.dictationAudioUrl
                )
            }
        }
    }

    override fun onCleared() {
        // The view reference is dropped so the cleared view model no longer holds the view.
        currentAudioView = null
        super.onCleared()
    }
}
