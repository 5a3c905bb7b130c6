// Runs WebJsBridge's nativeDialog request on the UI thread (class missing from the tree).
package welderex.hub

import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

/**
 * Shows the dialog the page asked for in [data] ({"title", "message", "okText", "cancelText",
 * "callback"}) over the bridge's activity. The chosen button is sent back to the page's callback
 * as {"button": "ok"} or {"button": "cancel"}. Malformed JSON is logged and nothing is shown.
 */
class NativeDialogRunnable(
    private val kind: Int,
    private val bridge: WebJsBridge,
    private val data: String
) : Runnable {
    override fun run() {
        val activity = bridge.activity ?: return
        try {
            val json = JSONObject(data)
            val callback = json.optString("callback")
            val answer = { button: String ->
                if (callback.isNotEmpty()) {
                    bridge.webView?.callJsMethod(callback, JSONObject().put("button", button))
                }
            }
            DialogHelper.DialogFactory.showAlertDialog(
                activity,
                json.optString("title"),
                json.optString("message", json.optString("content")),
                json.optString("okText").ifEmpty { activity.getString(android.R.string.ok) },
                { dialog, _ -> dialog.dismiss(); answer("ok") },
                json.optString("cancelText"),
                { dialog, _ -> dialog.dismiss(); answer("cancel") }
            )
        } catch (e: Exception) {
            WelderexLogApi.exception("jm4", e)
        }
    }
}
