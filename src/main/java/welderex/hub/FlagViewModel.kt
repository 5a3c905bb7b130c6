/*
 * Holds two boolean LiveData flags: one starts false and one starts with no value.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel

class FlagViewModel : BaseViewModel() {
    private val mOpenCamera = MutableLiveData(false)

    private val _status: MutableLiveData<Boolean> = MutableLiveData()
}
