package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel

class ListenViewModel : BaseViewModel() {
    val currentPage = MutableLiveData(0)
    val totalPages = MutableLiveData(0)
    val wordCount = MutableLiveData(0)
    val progress = MutableLiveData(0)

    init {
        // Created but never stored
        MutableLiveData("")
    }

    val timestamp = MutableLiveData(0L)
    val titleText = MutableLiveData("")
    val score = MutableLiveData(0)
    val completed = MutableLiveData<Boolean>()
    val answers = MutableLiveData<List<String>>()

    /**
     * Stored under "listen_root_id" with an empty-string default; listenRootKey reads and writes
     * through it.
     */
    val listenRootId = LongPreference<Any>("listen_root_id", "")
    var listenRootKey: Any by listenRootId
}
