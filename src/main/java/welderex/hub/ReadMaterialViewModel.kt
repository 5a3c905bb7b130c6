/*
 * Holds the state of a reading-material screen in LiveData fields and sends one-off status
 * messages through a shared flow.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.pojo.ReadStatusEvent
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class ReadMaterialViewModel : BaseViewModel() {

    var lastText: String? = null

    val materialInfo = MutableLiveData<ReadMaterialInfo>()

    val text = MutableLiveData<String>()

    val count = MutableLiveData("0")

    val enabled = MutableLiveData<Boolean>(false)

    val items = ArrayList<Int>()

    val questions = MutableLiveData<List<ReadMaterialInfo.ReadQuestion>>()

    val index = MutableLiveData<Int>()

    val flagChanged = MutableLiveData(false)

    /**
     * With no replay and three extra slots that drop the oldest, tryEmit never suspends. A fourth
     * unconsumed event evicts the first, and events emitted while nobody collects are lost.
     */
    val statusEvents = MutableSharedFlow<ReadStatusEvent>(
        replay = 0, extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Read once when the view model is created and not refreshed later.
     */
    val serverTime = WelderexAppEnvApi.getServertime();

    fun emitStatusEvent(msg: String) {
        val event = ReadStatusEvent(msg)
        val emitResult = statusEvents.tryEmit(event)
        // With this buffer policy emitResult is always true, so the log records emission attempts,
        // not receipt.
        WelderexLogApi.info(TAG, "emitEvent:$emitResult")
    }

}
