// The app's in-process notice that the account changed: what HubRequestManager raises after a renewal.
package welderex.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Posts the time of each account change; screens that show the account observe [changes]. */
object AccountStateNotifier {
    private val changed = MutableLiveData<Long>()
    val changes: LiveData<Long> get() = changed

    fun notifyChanged() = changed.postValue(System.currentTimeMillis())
}
