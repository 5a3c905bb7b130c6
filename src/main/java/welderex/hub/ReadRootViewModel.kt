/*
 * Holds LiveData state: four counters starting at 0, a status text starting empty, and history
 * lines with no initial value. lastUpdateTime is a plain field and is not observable.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel

class ReadRootViewModel : BaseViewModel()
{
  val selectedCount: MutableLiveData<Int> = MutableLiveData(0)
  val unreadCount: MutableLiveData<Int> = MutableLiveData(0)
  val pendingCount: MutableLiveData<Int> = MutableLiveData(0)
  val failedCount: MutableLiveData<Int> = MutableLiveData(0)
  val statusText: MutableLiveData<String> = MutableLiveData("")
  val historyLines: MutableLiveData<List<String>> = MutableLiveData()
  var lastUpdateTime: Long = 0
}
