package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig

/**
 * State of the dictation mode picker: the toolbar its page posts (title and back click).
 */
class SelectModelViewModel : BaseViewModel() {

    val toolbarConfig = MutableLiveData<BaseToolbarConfig>()
}
