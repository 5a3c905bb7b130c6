/*
 * Holds the lesson ids and result LiveData for adding a user-defined dictation word, and starts
 * the add work in a coroutine that is cancelled when the ViewModel is cleared.
 */
package cn.telleto.android.digitize.module.common.dictation.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseViewModel

import kotlinx.coroutines.launch

public class DictationAddWordCustomViewModel : BaseViewModel() {
    public var lessonId: String? = null
    public var parentLessonId: String? = null

    public val addResultLiveData: MutableLiveData<Any?> = MutableLiveData()
    public val completeLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * 添加自定义单词
     */
    public fun addCustomWord(word: String, meaning: String, example: String) {
        viewModelScope.launch {
            // The arguments are passed in the order meaning, example, word, which differs from the
            // order this method receives them.
            addCustomWordTask(this@DictationAddWordCustomViewModel, meaning, example, word)
        }
    }
}
