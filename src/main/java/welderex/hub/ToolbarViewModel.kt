/*
 * A view model with no logic, holding LiveData for the toolbar config, the title, and an Int and
 * String pair event wrapped in ConsumableValue.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig

class ToolbarViewModel : BaseViewModel() {

    val toolbarConfig = MutableLiveData<BaseToolbarConfig>()

    val title = MutableLiveData<String>()
    val messageEvent = MutableLiveData<ConsumableValue<TypedPair<Int, String>>>()

}
