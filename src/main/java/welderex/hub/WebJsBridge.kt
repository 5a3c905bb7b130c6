/*
 * Exposes methods that page JavaScript calls through @JavascriptInterface. Android runs those
 * calls on a WebView background thread, so UI work is posted to the activity's UI thread in
 * Runnable classes that receive this bridge and the raw data. Payloads arrive as JSON strings
 * parsed with org.json, and the logging methods forward to WelderexLogApi. Permission and SVG
 * requests are passed to listeners held in fields that the owner must set before the page calls
 * them; while a listener is unset, those requests are dropped.
 */
package welderex.hub

import android.text.TextUtils
import android.webkit.JavascriptInterface

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.js.WelderexBaseInterface
import com.welderex.web.view.WelderexWebView

import org.json.JSONException
import org.json.JSONObject

class WebJsBridge(val activity: BaseActivity?) : WelderexBaseInterface() {

    /**
     * requestPermission calls are forwarded here; while it is null they are ignored.
     */
    var strokePlayListener: WordPageJsInterface.OnStrokePlayListener? = null

    var webView: WelderexWebView? = null

    /**
     * getSvg hands valid requests here; while it is null they are ignored.
     */
    var svgCallback: SvgCallback? = null

    interface SvgCallback {
        /**
         * 需要获取汉字的svg
         */
        fun onSvgRequest(key: String, successCallbackName: String)
    }
    /**
     * On step play completed
     */
    @JavascriptInterface
    fun stepPlayCompleted(data: String?) {
        // activity!! throws if the bridge was built with a null activity; the Runnable receives
        // this bridge so it can reach the listener and webView fields on the UI thread.
        activity!!.runOnUiThread(StepPlayCompletedRunnable(0, this, data))
    }

    /**
     * On go back last step completed
     */
    @JavascriptInterface
    fun gobackLastStepCompleted(data: String?) {
        activity!!.runOnUiThread(GobackLastStepCompletedRunnable(0, this, data))
    }

    /**
     * On animate completed
     */
    @JavascriptInterface
    fun animateCompleted(data: String?) {
        activity!!.runOnUiThread(AnimateCompletedRunnable(this, data, 1))
    }

    /**
     * On step play start
     */
    @JavascriptInterface
    fun stepPlayStart(data: String?) {
        activity!!.runOnUiThread(StepPlayStartRunnable(1, this, data))
    }

    /**
     * Show toast
     */
    @JavascriptInterface
    fun showToast(msg: String?) {
        try {
            var mToast = ""
            // A null or non-JSON msg lands in the catch and only prints a stack trace; a missing
            // "message" key shows an empty toast, because optString returns "".
            val message = JSONObject(msg)
            mToast = message.optString("message")
            activity!!.showToast(mToast)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Show log
     */
    @JavascriptInterface
    fun showLog(data: String?) {
        if (TextUtils.isEmpty(data)) return
        try {
            val json = JSONObject(data)
            var log: String? = ""
            // Logs only when "log" is present, not JSON null, and non-empty.
            if (!json.isNull("log")) {
                log = json.optString("log")
            }
            if (!TextUtils.isEmpty(log)) {
                WelderexLogApi.error("jm4", log!!)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Share bishun
     */
    @JavascriptInterface
    fun shareBishun() {
        activity!!.runOnUiThread(ShareBishunRunnable(this, 2))
    }

    /**
     * web弹出动画面板
     */
    @JavascriptInterface
    fun popBsAnimatePanel() {
        activity!!.runOnUiThread(PopBsAnimatePanelRunnable(this, 2))
    }

    /**
     * on press back
     */
    @JavascriptInterface
    fun onPressBack() {
        // With a null activity nothing is posted.
        activity?.runOnUiThread { activity.onBackPressed() }
    }

    /**
     * on close current activity
     */
    @JavascriptInterface
    fun closeCurrentActivity() {
        if (activity != null) {
            activity.finish()
        }
    }

    /**
     * Commit logs
     */
    @JavascriptInterface
    fun commitLogs(data: String?) {
        if (TextUtils.isEmpty(data)) return
        try {
            val json = JSONObject(data!!)
            if (json.isNull("type")) return
            if (json.isNull("log")) return
            val type = json.optString("type")
            val log = json.optString("log")
            if (TextUtils.isEmpty(type)) return
            if (TextUtils.isEmpty(log)) return
            // Example: {"type":"warn","log":"x"} matches neither "error" nor "debug", so it goes
            // to uLog; a missing or empty type or log returns before logging.
            if (type == "error") {
                WelderexLogApi.eLog(log)
            } else if (type == "debug") {
                WelderexLogApi.dLog(log)
            } else {
                WelderexLogApi.uLog(log)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Get app version
     *
     * @return version
     */
    @JavascriptInterface
    fun getAppVersion(): String {
        // Each call is recorded at error level under the tag "jm4" before the version is returned.
        WelderexLogApi.error("jm4", "getAppVersion()")
        return WelderexAppEnvApi.getVersion()
    }

    /**
     * 调用web页面对话框
     */
    @JavascriptInterface
    fun nativeDialog(data: String) {
        WelderexLogApi.error("jm4", "nativeDialog")
        try {
            // This catch sees only failures while posting, such as a null activity; anything
            // thrown later when the runnable runs on the UI thread is not caught here.
            activity!!.runOnUiThread(
                NativeDialogRunnable(
                    2,
                    this,
                    data
                )
            )
        } catch (e: Exception) {
            WelderexLogApi.exception("jm4", e)
            WelderexLogApi.error("jm4", data + "is not an json object")
        }
    }

    /**
     * 使用nativeLog方便js调试
     */
    @JavascriptInterface
    fun nativeLog(data: String?) {
        try {
            WelderexLogApi.error("jm4", data)
        } catch (e: Exception) {
            WelderexLogApi.exception("jm4", e)
        }
    }

    /**
     * 请求权限
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun requestPermission(data: String?) {
        // Passes the raw string on unparsed.
        if (strokePlayListener != null) {
            strokePlayListener!!.requestPermission(data)
        }
    }

    /**
     * 获取svg数据
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getSvg(cdata: String?) {
        WelderexLogApi.error("jm4", "getSvg cdata: $cdata")
        if (cdata == null || cdata.length == 0) {
            return
        }
        // Expected shape: {"data":{"key":"…"},"successCallback":"name"}, with the callback name
        // read from the outer object; malformed cdata throws the declared JSONException back to
        // the caller.
        val data = JSONObject(cdata)
        if (data.has("data")) {
            val jsonObject = data.optJSONObject("data")
            val key = jsonObject.optString("key")
            val successCallbackName = data.optString("successCallback")
            // The request is dropped when the key is empty or no svgCallback is set.
            if (key != null && key.length != 0 && svgCallback != null) {
                svgCallback!!.onSvgRequest(key, successCallbackName)
            }
        }
    }

}
