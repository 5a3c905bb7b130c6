// The app's JS call task: calls a page's JS method with a string argument, on the thread that runs it.
package welderex.hub

class CallJsStringRunnable(private val bridge: WebJsBridge, private val method: String, private val data: String?) : Runnable {
    override fun run() {
        bridge.webView?.callJsMethod(method, data.orEmpty())
    }
}
