/*
 * View model exposing one mutable LiveData of BaseToolbarConfig, which holds no value until one is
 * set or posted.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig

class ToolbarViewModel3 : BaseViewModel() {

    val toolbarConfig: MutableLiveData<BaseToolbarConfig> = MutableLiveData()
}
