package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel

/**
 * Only progress is observable; changes to results or history notify no observer.
 */
class WordAudioViewModel : BaseViewModel(){
    val progress = MutableLiveData<Int>()
    val results = ArrayList<Any>()
    val history = ArrayList<String>()
}
