package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import com.welderex.widget.AppAudioImageView

/**
 * Only progress is observable; changes to results or history notify no observer.
 */
class WordAudioViewModel : BaseViewModel(){
    val progress = MutableLiveData<Int>()
    val results = ArrayList<Any>()
    val history = ArrayList<String>()

    /** Plays [word]'s dictation sound, animating [audioView]. */
    fun playWordSound(audioView: AppAudioImageView?, word: DictWord?) = playWordAudio(audioView, word, this)

    /** Builds the finish list of [state]'s lessons under parent [parentId] into results and progress; a null id loads nothing. */
    fun getWordList(state: WordAudioViewModel, parentId: String?) {
        if (parentId == null) return
        cn.telleto.android.digitize.module.common.dictation.vm.DictationFinishWordLoader(state, parentId)()
    }
}
