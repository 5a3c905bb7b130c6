// The app's JS call task: calls a page's JS method with a JSON object, on the thread that runs it.
package welderex.hub

import org.json.JSONObject

class CallJsObjectRunnable(private val bridge: WebJsBridge, private val method: String, private val data: JSONObject) : Runnable {
    override fun run() {
        bridge.webView?.callJsMethod(method, data)
    }
}
