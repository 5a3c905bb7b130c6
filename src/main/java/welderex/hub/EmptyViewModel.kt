/*
 * Holds one LiveData, updateAction, that accepts values of any type.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel

class EmptyViewModel : BaseViewModel()
{
    @JvmField
    val updateAction = MutableLiveData<Any>()
}
