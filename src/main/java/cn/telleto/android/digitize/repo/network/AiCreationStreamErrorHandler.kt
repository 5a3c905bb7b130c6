/*
 * Logs a stream failure under RequestApi's tag, then closes the producer channel with that
 * throwable so that the collecting flow fails with it.
 */
package cn.telleto.android.digitize.repo.network

import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.channels.ProducerScope

// aiCreationStreamRequest()
internal class AiCreationStreamErrorHandler(private val producerScope: ProducerScope<Triple<Boolean, String?, String?>>) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        WelderexLogApi.exception(RequestApi.logTag, throwable)
        producerScope.close(throwable)
    }
}
