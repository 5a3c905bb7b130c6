package welderex.hub

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.welderex.request.pojo.WebSocketResult

/**
 * WebSocket请求响应结果处理（统一处理请求未返回时的超时回调）。
 */
internal class RequestResultHandler(@JvmField val host: PendingRequestRegistry, looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        // 超时仍未返回的请求统一回收一下，并且返回超时错误
        if (msg.what == host.msgRequestTimeout) {
            val currentRid = msg.obj as? String
            // msg.obj is the request id. Only ids still registered time out.
            if (!currentRid.isNullOrEmpty() && host.requestCallbacks.containsKey(currentRid)) {
                val currentRidBlock = host.requestCallbacks[currentRid]
                currentRidBlock?.let {
                    host.onRequestTimeout()
                    // 超时错误码
                    it(null, WebSocketResult.RequestError(-18, null))
                }
                // The entry is removed even when its callback is null, so a repeated timeout for
                // the same id does nothing.
                host.requestCallbacks.remove(currentRid)
            }
        }
    }
}
