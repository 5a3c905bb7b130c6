/*
 * Holds a word screen's toolbar state as LiveData and loads a lesson's word list by handing this
 * model and the ids to a loader.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.DictWord

class ToolbarWordViewModel : BaseViewModel() {
    val toolbarConfigLive = MutableLiveData<BaseToolbarConfig>()

    val statusLive = MutableLiveData<Any>()

    var currentWordId: String? = null

    val dictWordsLive = MutableLiveData<List<DictWord>>()

    var currentParentId: String? = null

    /** Loads lesson [lessonId]'s dictation words into [dictWordsLive]; null ids load nothing. */
    suspend fun getWordList(lessonId: String?, parentId: String?) {
        if (lessonId == null || parentId == null) return
        // The loader is built and invoked right away, with this model as its target.
        cn.telleto.android.digitize.module.common.dictation.vm.DictationWordListLoader(this, lessonId, parentId)()
    }

}
