/*
 * Parses cdata as JSON and reads grant and quantity, which optString returns as empty when
 * missing.
 */
package cn.telleto.android.digitize.module.pdf

import org.json.JSONObject

/**pdfjs请求原生下单*/
internal fun requestNativePay(cdata: String, pji: PdfJsInterface) {
    // Throws JSONException when cdata is not valid JSON.
    val json = JSONObject(cdata)
    val grant = json.optString("grant")
    val quantity = json.optString("quantity")
    if (!grant.isNullOrEmpty()) {
    }
}
