// The app's JS call task (missing): calls a page's JS method with a string argument, on the thread that runs it.
package welderex.hub

import cn.telleto.android.digitize.repo.web.js.BaseJsInterface

class CallJsStringRunnable(private val bridge: BaseJsInterface, private val method: String, private val data: String) : Runnable {
    override fun run() = bridge.callJsMethod(method, data)
}
