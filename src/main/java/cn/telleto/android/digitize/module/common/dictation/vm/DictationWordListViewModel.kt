/*
 * Builds the word list for one dictation lesson, plays a word's audio, and deletes word records.
 * getWordList runs on the IO dispatcher. It first collects the words named in the lesson's
 * ".memorize" entry, parsing each from its ".dict" data. It then applies the synced lesson words,
 * where status 3 removes a uwid and any other status adds it if absent. The list is posted, and
 * 300 ms later finishedLiveData is set to true. playSound picks a pronunciation string on the main
 * thread and hands it to playDictationSound.
 */
package cn.telleto.android.digitize.module.common.dictation.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.MemorizeDictInfo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioImageView

import welderex.hub.AppHolder
import welderex.hub.DictationSyncStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public class DictationWordListViewModel : BaseViewModel() {
    public var parentLessonId: String? = null
    public var lessonId: String? = null

    public val loadingLiveData: MutableLiveData<Any?> = MutableLiveData()
    public val finishedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    public val wordListLiveData: MutableLiveData<List<DictWord>> = MutableLiveData()

    public fun getWordList(lessonId: String, parentLessonId: String) {
        this.parentLessonId = parentLessonId
        this.lessonId = lessonId
        viewModelScope.launch(Dispatchers.IO) {
            // Declared as var because the status-3 handling below replaces it with a filtered
            // copy.
            var list: MutableList<DictWord> = mutableListOf()
            val cikuMemorizeJson = getCikuDataByKey(lessonId, ".memorize")

            //从ciku里面的听写记录里面查出来
            if (cikuMemorizeJson != null) {
                AppHolder.getInstance()
                val item = Gson().fromJson(cikuMemorizeJson, MemorizeDictInfo::class.java)
                if (item != null) {
                    item.parentId = parentLessonId
                    // Each uwid in the memorize entry is looked up in ".dict"; missing JSON or a
                    // null parse skips the uwid, and found words are tagged with this lessonId.
                    item.list?.forEach {
                        val wordJson = getCikuDataByUwid(it, ".dict")
                        if (wordJson != null) {
                            val dictWord = Gson().fromJson<DictWord>(wordJson, object : TypeToken<DictWord>() {}.type)
                            if (dictWord != null) {
                                dictWord.dictationLessonId = lessonId
                                list.add(dictWord)
                            }
                        }
                    }
                }
            }

            //再从lessonWord中查
            val lessonWords = DictationSyncStore.getDictationLessonWords(parentLessonId, lessonId)
            // A status-3 lesson word removes only matching words already in the list at that
            // point; it then skips to the next lesson word.
            lessonWords.forEach { lessonWord ->
                if (lessonWord.dictationStatus != null && lessonWord.dictationStatus == 3) {
                    if (lessonWord.uwid != null) {
                        list = list.filter { it.uwid != lessonWord.uwid }.toMutableList()
                    }
                    return@forEach
                }
                val uwid = lessonWord.uwid ?: return@forEach
                // Skips uwids already present, so a word from the memorize entry is not added
                // again, and the first source's copy is kept.
                if (list.any { it.uwid == uwid }) return@forEach
                // For "c" uwids the lesson word itself is added as is, while other uwids are
                // looked up through getDictWordByUwid and tagged with this lessonId.
                if (uwid.startsWith("c")) {
                    list.add(lessonWord)
                } else {
                    val word = getDictWordByUwid(uwid)
                    if (word != null) {
                        word.dictationLessonId = lessonId
                        list.add(word)
                    }
                }
            }
            // postValue is used because this coroutine runs off the main thread.
            wordListLiveData.postValue(list)
            delay(300)
            finishedLiveData.postValue(true)
        }
    }

    /**
     *  播放声音
     */
    public fun playSound(word: DictWord?, view: AppAudioImageView?) {
        WelderexLogApi.error(TAG, "playSound()")
        viewModelScope.launch(Dispatchers.Main) {
            // A tap while the view's animation is playing does nothing, so a sound is not started
            // on top of one already playing.
            if (view?.isPlayingAnim2() == true) {
                return@launch
            }
            if (word == null) {
                return@launch
            }
            var pron: String? = null
            // For "c" uwids, pron is dictationAudioUrl from its first "/" to the end, for example
            // "ab/c.mp3" gives "/c.mp3". When there is no "/", coerceAtLeast turns the index -1
            // into 0, so the whole string is kept. Other words use the name of the first
            // dictPronList entry.
            if (word.uwid?.startsWith("c") == true) {
                pron = word.dictationAudioUrl?.substring(
                    word.dictationAudioUrl?.indexOf("/")?.coerceAtLeast(0) ?: 0,
                    word.dictationAudioUrl?.length ?: 0
                )
            } else {
                pron = word.dictPronList?.firstOrNull()?.name
            }
            playDictationSound(
                viewModelScope,
                view,
                word.uwid,
                pron,
                word.dictationAudioUrl
            )
        }
    }

    /**
     * 删除添加记录
     */
    public fun deleteDictationWordRecord(
        deleteWordList: ArrayList<DictWord>
    ) {
        // Makes one delete call per word on the IO dispatcher, using the lessonId and
        // parentLessonId fields last set by getWordList.
        viewModelScope.launch(Dispatchers.IO) {
            deleteWordList.forEach {
                DictationSyncStore.deleteDictationWordRecord2(lessonId, parentLessonId, it.uwid)
            }
        }
    }
}
