package welderex.hub

import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.web.js.WelderexBaseInterface
import com.welderex.web.view.WelderexWebView
import org.json.JSONObject

/**
 * Base of the framework web pages' JavaScript bridges: the hosting activity, the web view the
 * bridge answers into, and the calls back into the page (posted to the web view's thread).
 */
abstract class BaseWebJsBridge(val activity: AppDispatcherActivity?) : WelderexBaseInterface() {

    var webView: WelderexWebView? = null

    val tag: String = javaClass.simpleName

    fun callJsMethod(name: String, json: JSONObject) {
        webView?.post {
            webView?.callJsMethod(name, json)
        }
    }

    fun callJsMethod(name: String, json: String) {
        webView?.post {
            webView?.callJsMethod(name, json)
        }
    }

    companion object {
        val tag: String by lazy { BaseWebJsBridge::class.java.simpleName }
    }
}
