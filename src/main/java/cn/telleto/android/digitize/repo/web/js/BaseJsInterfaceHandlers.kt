package cn.telleto.android.digitize.repo.web.js

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.widgets.dialog.DialogWordClickForEng
import cn.telleto.android.digitize.widgets.dialog.DialogWordShowForChn
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi
import welderex.hub.PromotionHub
import org.json.JSONObject

// Page-bridge actions that BaseJsInterface runs on the main thread (its activity's scope), as the
// sibling bridges (PdfJsInterface, WebPageJsInterface) do them.

private const val HANDLER_TAG = "BaseJsInterface"

/** Shows the native loading panel with the page's "message", or the default loading text. */
fun handleShowLoadingPanel(jsi: BaseJsInterface, cdata: String?) {
    val activity = jsi.context ?: return
    val message = runCatching { JSONObject(cdata ?: "").optString("message") }.getOrNull()
    activity.showLoadingMessage(message.takeIf { !it.isNullOrEmpty() } ?: activity.getString(R.string.loading), true)
}

/** Sets the dim amount of the page's window: {"dimAmount": "0.5"} or a bare number. */
fun handleUpdateDialogDimAmount(jsi: BaseJsInterface, cdata: String?) {
    val activity = jsi.context ?: return
    val dim = runCatching { JSONObject(cdata ?: "").optString("dimAmount") }.getOrNull()
        .takeIf { !it.isNullOrEmpty() } ?: cdata
    dim?.toFloatOrNull()?.let { activity.window.setDimAmount(it) }
}

/** The page reports that it showed one of its own web dialogs; the sibling bridges only record it. */
fun handleWebDialogShow(jsi: BaseJsInterface, cdata: String?) {
    WelderexLogApi.debug(HANDLER_TAG, "onWebDialogShow() activity=${jsi.context?.javaClass?.simpleName} cdata=$cdata")
}

/** Opens the native page the JSON names (its non-empty keys as promotion parameters). */
fun handleNativePay(jsi: BaseJsInterface, cdata: String?) {
    val activity = jsi.context ?: return
    try {
        val json = JSONObject(cdata ?: return)
        val params = HashMap<String, String>()
        for (key in json.keys()) {
            val value = json.optString(key)
            if (value.isNotEmpty()) params[key] = value
        }
        PromotionHub.dispatchPromotionEvents2(activity, params)
    } catch (e: Exception) {
        WelderexLogApi.exception(HANDLER_TAG, e)
    }
}

/** Tells the page when the word dialog closes (the close form of popupDictCallback). */
private fun notifyDictClosed(jsi: BaseJsInterface, dialog: DialogFragment) {
    dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) jsi.popupDictCallback(true, "")
    })
}

/** Shows the English words found for a tapped letter; a chosen word is highlighted in the page. */
fun handleEnglishPopup(jsi: BaseJsInterface, uwids: ArrayList<String>, letter: Char?) {
    letter ?: return
    val dialog = DialogFactory.showWordClickForEng(jsi.context, uwids, letter.toString()) ?: return
    dialog.queryListener = object : DialogWordClickForEng.QueryListener {
        override fun onQuery(query: String) {
            jsi.popupDictCallback(false, query)
        }
    }
    notifyDictClosed(jsi, dialog)
}

/** Shows the Chinese words found around a tapped character; a chosen word is highlighted in the page. */
fun handlePopupDictWords(jsi: BaseJsInterface, words: ArrayList<String>, letter: Char?) {
    letter ?: return
    val dialog = DialogFactory.showWordShowForChn(jsi.context, words, letter.toString()) ?: return
    dialog.queryListener = DialogWordShowForChn.QueryListener { query -> jsi.popupDictCallback(false, query) }
    notifyDictClosed(jsi, dialog)
}

/** Answers the page's word popup: {"action": "closeDict"} when closed, else "highLight" with the query. */
fun handlePopupDictCallback(jsi: BaseJsInterface, closed: Boolean, value: String?) {
    val obj = JSONObject()
    obj.put("action", if (closed) "closeDict" else "highLight")
    obj.put("query", value)
    jsi.callJsMethod("popupDictCallback", obj)
}
