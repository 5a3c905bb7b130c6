package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import kotlinx.coroutines.launch

class ToolbarViewModel2 : BaseViewModel() {

    @JvmField
    val toolbarConfig = MutableLiveData<BaseToolbarConfig>()

    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    @JvmField
    var title: String? = null

    @JvmField
    var subtitle: String? = null

    /**
     * Uploads the recorded audio, then stores the custom dictation word under the lesson
     * (title/subtitle); loadingState tells whether the upload succeeded.
     */
    fun uploadRecordAndSaveWordInfo(filePath: String?, word: String?, definition: String?) {
        viewModelScope.launch { DictationRecordSaver(this@ToolbarViewModel2, word, definition, filePath ?: "").save(this) }
    }
}
