/*
 * Handles the response of a file download. It logs the protocol, the client IP, the delay since
 * curTime and the body length, then passes the url and either the body bytes or null to the
 * callback. When dsdJpeg is set, two bytes are trimmed from each end of the body before it is
 * delivered.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi
import java.io.IOException

class NetFileCallback(private val url: String, private val callback: (String, ByteArray?) -> Unit, private val curTime: Long,private val dsdJpeg: Boolean) : ResponseCallback {
    override fun onResponse(call: HttpCall, resp: HttpResponse) {
        WelderexLogApi.debug(
            RequestExecutor.tag,
            "requestNetFile() url=$url response protocol=${resp.protocol} contentType=${resp.body?.contentType()}"
        )
        RequestExecutor.logClientIp(resp)
        var result = resp.body?.bytes()
        val size = result?.size ?: 0
        val reqDelay = System.currentTimeMillis() - curTime
        WelderexLogApi.uLog("requestNetFile($reqDelay)->$url isDsdJpeg=$dsdJpeg response=${resp.message} rsp len=$size")
        // An empty body or a non-success status reports null, as onFailure2 does.
        if (size > 0 && resp.isSuccessful) {
            // For a 10-byte body the copy keeps indices 2 to 7, so the callback gets 6 bytes.
            if (dsdJpeg) {
                // Strip two bytes from both the start and the end.
                result = result?.copyOfRange(2, size - 2)
            }
            callback.invoke(url, result)
        } else {
            callback.invoke(url, null)
        }
    }

    override fun onFailure2(call: HttpCall, err: IOException) {
        WelderexLogApi.error(RequestExecutor.tag, "requestNetFile()->$url onFailure() error=${err.message}")
        callback.invoke(url, null)
    }


}
