// The shop module's view-model base: a log tag and a guarded launcher for request blocks.
package com.welderex.shop.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class ShopBaseViewModel : ViewModel() {

    val logTag: Lazy<String> = lazy { this::class.java.simpleName }

    /** Runs a request block on the IO dispatcher in this view model's scope; failures are logged. */
    fun launchRequest(blocks: suspend (CoroutineScope) -> Any?): Job =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                blocks(this)
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag.value, e)
            }
        }

    /**
     * Runs [uniFunc] on the IO dispatcher, then on the main thread calls [onFinish] and hands the
     * result (null when the block failed) to [callback].
     */
    fun <T> request(
        onFinish: (() -> Unit)? = null,
        callback: ((T?) -> Unit)? = null,
        uniFunc: suspend (CoroutineScope) -> T?,
    ): Job = viewModelScope.launch(Dispatchers.Main) {
        val result = try {
            withContext(Dispatchers.IO) { uniFunc(this) }
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag.value, e)
            null
        }
        onFinish?.invoke()
        callback?.invoke(result)
    }
}
