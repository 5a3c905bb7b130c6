package cn.telleto.android.digitize.module.dict.vm

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig

/**
 * View model of DetailExplainWebActivity: holds the toolbar config the activity styles.
 */
class DetailExplainViewModel : BaseViewModel() {

    val toolbarConfig = MutableLiveData<BaseToolbarConfig>(BaseToolbarConfig())
}
