/*
 * Reports a failed audio request by showing msg as a toast, then passing the error code, type,
 * message, uwid and extra arguments to the page's onRequestAudioUrlFailed JavaScript function.
 */
package cn.telleto.android.digitize.repo.web.js

import com.welderex.framework.api.WelderexAppUiApi
import org.json.JSONObject

internal val WordPageJsInterfaceOnAudioPlayFailed: WordPageJsInterface.(String, String, String, String, JSONObject) -> Unit = { msg, errCode, type, uwid, extArgu ->
    WelderexAppUiApi.showToast(msg)

    var json = JSONObject()
    json.put("errCode", errCode)
    json.put("type", type)
    json.put("message", msg)
    json.put("uwid", uwid)
    json.put("extArgu", extArgu)

    callJsMethod("onRequestAudioUrlFailed", json)
}
