package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig

class ToolbarViewModel2 : BaseViewModel() {

    @JvmField
    val toolbarConfig = MutableLiveData<BaseToolbarConfig>()

    @JvmField
    val loadingState = MutableLiveData<Boolean>()

    @JvmField
    var title: String? = null

    @JvmField
    var subtitle: String? = null
}
