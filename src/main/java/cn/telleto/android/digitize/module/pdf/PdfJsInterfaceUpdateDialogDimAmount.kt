/*
 * Parses cdata as JSON and reads its dimAmount field as a string.
 */
package cn.telleto.android.digitize.module.pdf

import org.json.JSONObject

private fun updateDialogDimAmount(cdata: String, pji: PdfJsInterface) {
    val jsonObject = JSONObject(cdata)
    jsonObject.optString("dimAmount")
}
