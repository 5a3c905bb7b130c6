/*
 * Reports a failed audio URL request by showing the message as a toast, then passing the error
 * code, type, message, uwid and extra arguments to the page's onRequestAudioUrlFailed JavaScript
 * method.
 */
package cn.telleto.android.digitize.repo.web.js

import com.welderex.framework.api.WelderexAppUiApi
import org.json.JSONObject

fun requestAudioUrlFailedCoroutine(message: String, errCode: String, type: String, uwid: String, extArgu: JSONObject, wpji: WordPageJsInterface) {
    WelderexAppUiApi.showToast(message)
    val jsonObject = JSONObject().apply {
        put("errCode", errCode)
        put("type", type)
        put("message", message)
        put("uwid", uwid)
        put("extArgu", extArgu)
    }
    wpji.callJsMethod(
        "onRequestAudioUrlFailed",
        jsonObject
    )
}
