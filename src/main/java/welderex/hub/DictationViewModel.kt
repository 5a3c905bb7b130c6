/*
 * Runs a dictation session as a chain of coroutine steps on the IO dispatcher, each ending by
 * launching the next. While playState is 100, each step counts down and plays the count_notif.ogg
 * asset. After that, playState takes the mode, and steps draw words from remainingWords into
 * playedWords and play each one through playSound3. The four config properties read and write
 * through the preference delegates. The LiveData fields carry the countdown, state, word and part
 * of speech to the screen.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.DictWord
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class DictationViewModel : BaseViewModel()
{
    val lazyToolbarConfig by lazy { BaseToolbarConfig() }
    /** Same as [lazyToolbarConfig], under the name the play screen uses. */
    val toolbarConfig: BaseToolbarConfig get() = lazyToolbarConfig

    @JvmField
    val toolbarConfigLiveData = MutableLiveData<BaseToolbarConfig>()

    @JvmField
    val countdownText = MutableLiveData<String>()

    @JvmField
    val countdownValue = MutableLiveData<Int>()

    @JvmField
    val currentWordLiveData = MutableLiveData<DictWord>()

    @JvmField
    val isPlayingLiveData = MutableLiveData<Boolean>()

    @JvmField
    val posLiveData = MutableLiveData<String>()

    /**
     * Copied into playState when the countdown ends; 102 makes words advance by themselves, and
     * other values keep the current word once its plays are used up.
     */
    @JvmField
    var mode: Int = 101

    var modeLabel = TypedPair(0, "")

    var playCount: Int = 0

    @JvmField
    var lastKey: String? = null

    val pendingUwids = ArrayList<String>()

    val selectedUwids = ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity>()

    val remainingWords = ArrayList<DictWord?>()

    val playNumConfig = LongPreferenceDelegate("dictation_config_play_num", 2)

    val playTimeConfig = LongPreferenceDelegate("dictation_config_play_time", 3)

    val playOrderConfig = LongPreferenceDelegate("dictation_config_play_order", 1)

    val defineShowConfig = LongPreferenceDelegate("dictation_config_define_show", 0)

    val playedWords = ArrayList<DictWord?>()

    var playedCount: Int = 0

    /**
     * Only 100 runs the countdown branch of startPlayback; any other value is treated as a
     * word-playing state.
     */
    var playState: Int = 0

    /**
     * Each countdown step decrements before posting, so from 4 the text goes "3", "2", "1" with a
     * one-second sound wait each, then "0" switches to the mode after 300 ms.
     */
    var countdownSeconds: Int = 4

    var currentWord: DictWord? = null

    /**
     * Checked only in mode 102: false ends the chain before the word is played.
     */
    var loopEnabled: Boolean = true

    /**
     * Every step launches a new coroutine and overwrites this, so it holds the latest step of the
     * chain.
     */
    @JvmField
    var playJob: Job? = null

    @JvmField
    var audioView: AppAudioImageView? = null

    /** The play state the play screen's layout shows (100 counting down, then the mode): [countdownValue]. */
    val stateLiveData: MutableLiveData<Int> get() = countdownValue

    val defineVisibleFlag = BooleanObservableField(false)

     /**
      * Int views of the preference delegates above, so reads and writes go through those stored
      * settings.
      */
     var configPlayNum: Int by playNumConfig
     var configPlayTime: Int by playTimeConfig
     var configPlayOrder: Int by playOrderConfig
     var configDefineShowSp: Int by defineShowConfig

    /**
     * The definition is shown only when the stored define-show setting is exactly 1.
     */
    fun setMode(mode: Int)
    {
        this.mode = mode
        val flag = this.configDefineShowSp == 1
        this.defineVisibleFlag.set(flag)

    }

    fun startPlayback()
    {
        this.playJob = viewModelScope.launch(Dispatchers.IO) {
            when (this@DictationViewModel.playState)
            {
                // 100: counting down before the dictation starts
                100 ->
                {
                    --this@DictationViewModel.countdownSeconds
                    this@DictationViewModel.countdownText.postValue(this@DictationViewModel.countdownSeconds.toString())
                    if (this@DictationViewModel.countdownSeconds < 1)
                    {
                        this@DictationViewModel.playState = this@DictationViewModel.mode
                        LiveDataSetter.postValue(this@DictationViewModel.playState, this@DictationViewModel.countdownValue)
                        delay(300)
                    }
                    else
                    {
                        val playerListener = AudioPlayerListener()

                        audioPlayer?.setListener(playerListener)
                        BaseApplication.application.assets.openFd("audio/count_notif.ogg").use { assetFileDescriptor ->
                            audioPlayer?.playFileDescriptor(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
                            delay(1000)
                        }
                    }
                    // Launches the next step as a new coroutine and ends this one, so the
                    // countdown repeats without nesting loops.
                    return@launch this@DictationViewModel.startPlayback()
                }

                else ->
                {

                    // A new word is drawn only when none is current, and its play count starts
                    // again from zero.
                    if (this@DictationViewModel.currentWord == null)
                    {
                        this@DictationViewModel.playedCount = 0
                        val remainingWordList = this@DictationViewModel.remainingWords
                        val dictWord = if (remainingWordList.size == 0)
                        {
                            null
                        }
                        else
                        {
                            // Order 0 picks at random, order 1 takes the first remaining word, and
                            // any other order yields null.
                            when (this@DictationViewModel.configPlayOrder)
                            {
                                0    -> remainingWordList[Random.nextInt(remainingWordList.size)]
                                1    -> remainingWordList.first()
                                else -> null
                            }
                        }
                        this@DictationViewModel.currentWord = dictWord
                        this@DictationViewModel.currentWordLiveData.postValue(this@DictationViewModel.currentWord)
                        val type = this@DictationViewModel.currentWord?.pos ?: ""
                        this@DictationViewModel.posLiveData.postValue(type)
                        // With no word, whether from an empty list or an unknown order, null and
                        // "" are still posted, but no further step is scheduled and the chain
                        // stops.
                        val word = this@DictationViewModel.currentWord ?: return@launch
                        this@DictationViewModel.remainingWords.remove(word)
                        this@DictationViewModel.playedWords.add(word)
                    }
                }
            }

            when (this@DictationViewModel.playState)
            {
                // 102: words advance automatically
                102 ->
                {
                    if (!this@DictationViewModel.loopEnabled) return@launch
                    // After configPlayNum plays, the word is cleared and a new step draws the next
                    // one. This step then returns right away.
                    if (this@DictationViewModel.playedCount >= this@DictationViewModel.configPlayNum)
                    {
                        this@DictationViewModel.currentWord = null
                        return@launch this@DictationViewModel.startPlayback()
                    }
                }
            }

            // Outside mode 102, a word whose plays are used up stops the chain here, and the word
            // stays current.
            if (this@DictationViewModel.playedCount >= this@DictationViewModel.configPlayNum) return@launch
            this@DictationViewModel.playedCount++
            this@DictationViewModel.playSound3(this@DictationViewModel.currentWord, null)
            delay((this@DictationViewModel.configPlayTime + 1).toLong() * 1000)
            this@DictationViewModel.startPlayback()
        }
    }

    /**
     * Plays a word on the main thread unless the target view is already animating. A null view
     * counts as not playing. For uwids starting with "c", the name is the dictation URL from its
     * first "/" onward, so "a/b.mp3" gives "/b.mp3", and a URL without "/" is used whole. Other
     * words use the first pronunciation's name.
     */
    fun playSound3(wordItem: DictWord?, audioImageView: AppAudioImageView?)
    {
        WelderexLogApi.error(TAG, "playSound()")
        viewModelScope.launch(Dispatchers.Main) {
            val view = audioImageView ?: this@DictationViewModel.audioView
            if (view?.isPlayingAnim2() != true)
            {
                if (wordItem != null)
                {
                    val uwidStr = wordItem.uwid
                    val soundName = if (uwidStr?.startsWith("c") == true)
                    {
                        wordItem.dictationAudioUrl?.let {
                            val index = it.indexOf("/").coerceAtLeast(0)
                            it.substring(index, it.length)
                        }
                    }
                    else
                    {
                        wordItem.dictPronList?.firstOrNull()?.name
                    }
                    playDictationSound(this@DictationViewModel.viewModelScope, view, wordItem.uwid, soundName, wordItem.dictationAudioUrl)
                }
            }
        }
    }

    /**
     * Drops the view reference so the cleared model no longer holds the view.
     */
    override fun onCleared()
    {
        this.audioView = null
        super.onCleared()
    }
}
