// The app's JS-call logger: logs the called method with the data the page sent.
package welderex.hub

import com.welderex.log.api.WelderexLogApi

object CallLogger {
    @JvmStatic
    fun logCall(call: String, cdata: String?, api: WelderexLogApi, tag: String?) {
        api.debug(tag, call + cdata)
    }
}
