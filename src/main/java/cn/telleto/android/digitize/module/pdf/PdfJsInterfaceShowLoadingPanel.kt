/*
 * Parses cdata as JSON and shows a loading message: the payload's message, or the loading string
 * resource when it is missing or empty.
 */
package cn.telleto.android.digitize.module.pdf

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.json.JSONObject

// 显示加载控件
private fun showLoadingPanel(cdata: String, pji: PdfJsInterface) {
    val jsonObject = JSONObject(cdata)
    val message = jsonObject.optString("message")
    pji.activity?.showLoadingMessage(
        message.takeIf { !it.isNullOrEmpty() } ?: pji.activity?.getString(R.string.loading), true
    )
}
