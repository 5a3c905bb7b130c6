// The page bridge's JS call task: calls a JS method of the bridge's web view with a JSON argument.
package welderex.hub

import org.json.JSONObject

class CallJsMethodTask(
    private val bridge: WebPageJsInterface,
    private val method: String,
    private val kind: Int,
    private val data: JSONObject
) : Runnable {
    override fun run() {
        bridge.webView?.callJsMethod(method, data)
    }
}
