// The app's server request helper (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.network

import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient

/** Posts request data to the app server (compressed and encrypted like the app's other requests). */
object ServerRequestRepo {

    const val TAG = "ServerRequestRepo"

    /** The answer to cdata posted to url, as text (T = String) or read as T; null on failure. */
    inline fun <reified T> requestServerData(url: String?, cdata: String): T? {
        if (url.isNullOrEmpty() || !WelderexAppEnvApi.isAgreeWelderexProtocol) return null
        val text = WelderexRequestClient.requestNetData(url, cdata, true, true)
        if (text.isNullOrEmpty()) return null
        if (T::class.java == String::class.java) return text as T
        return try {
            Gson().fromJson(text, T::class.java)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            null
        }
    }

    /** Takes the server's clock (seconds) as the app's time. */
    @JvmStatic
    fun setServerTime(serverTime: String?) {
        val seconds = serverTime?.toLongOrNull() ?: return
        WelderexAppEnvApi.setServertime(seconds)
    }
}
