/*
 * Logs an error under RequestApi's tag when invoked; the stream producer passes it to awaitClose
 * as its close callback.
 */
package cn.telleto.android.digitize.repo.network

import com.welderex.log.api.WelderexLogApi
import welderex.hub.AiCreationStreamRequestBlock

// aiCreationStreamRequest()
internal class AiCreationStreamCloseHandler( outer:AiCreationStreamRequestBlock? =null) : () -> Unit {
    override fun invoke() {
        WelderexLogApi.error(RequestApi.logTag, "流终止接收。")
    }
}
