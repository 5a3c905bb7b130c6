/*
 * Collects the dictation words passed in, then calls getWordList2 with the parent id on an IO
 * coroutine tied to the view model's lifetime. Sound requests are handed to playSound1 on the main
 * dispatcher, with the audio view passed along as given.
 */
package cn.telleto.android.digitize.module.dictation.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DictationFinishViewModel : BaseViewModel() {
    val words = arrayListOf<DictWord>()
    val resultLiveData = MutableLiveData<Any>()

    val items = arrayListOf<Any>()

    /** The other names of [items] and [resultLiveData] used by getWordList2. */
    val resultList: ArrayList<Any> get() = items
    val wordCountLiveData: MutableLiveData<Any> get() = resultLiveData

    /** The lessons of the words handed to [getWordList], each once, in order. */
    val lessonIds: List<String> get() = words.mapNotNull { it.dictationLessonId }.distinct()

    /**
     * Words are appended rather than replaced, so a second call keeps both batches and lessonIds
     * covers all of them; a null list adds nothing but still launches the load.
     */
    fun getWordList(parentId: String, dictWords: ArrayList<DictWord>?) {
        dictWords?.let {
            words.addAll(it)
        }
        viewModelScope.launch(Dispatchers.IO) {
            getWordList2(parentId)
        }
    }

    /** The same as [playSound]. */
    fun playWordSound(word: DictWord?, audioView: AppAudioImageView?) = playSound(word, audioView)

    /**
     * Logs at error level on every call, then defers the playback to the main thread.
     */
    fun playSound(dictText: DictWord?, audioView: AppAudioImageView?) {
        WelderexLogApi.error(TAG, "playSound()")
        viewModelScope.launch(Dispatchers.Main) {
            playSound1(audioView, dictText)
        }
    }
}
