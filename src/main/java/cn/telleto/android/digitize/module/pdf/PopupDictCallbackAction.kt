/*
 * Sends the page a popupDictCallback call whose action is "closeDict" when clode is true and
 * "highLight" otherwise, along with the query.
 */
package cn.telleto.android.digitize.module.pdf

import org.json.JSONObject

internal fun popupDictCallbackAction(
        clode: Boolean,
        query: String,
        pji: PdfJsInterface
) {
    val actionJson = if (clode) {
        "closeDict"
    } else {
        "highLight"
    }
    val popupDictParam = JSONObject()
    popupDictParam.put("action", actionJson)
    popupDictParam.put("query", query)
    pji.callJsMethod("popupDictCallback", popupDictParam)
}
