// Stand-in for the QQ Open SDK entry object (not served): QQ is not available here, so no instance is made.
package welderex.hub

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class TencentShareApi private constructor() {
    /** QQ can't be reached here: the listener hears an error, as the SDK reports a failed call. */
    fun shareToQq(activity: Activity, params: Bundle, listener: AuthCallback?) {
        listener?.onError(AuthError(-6, "QQ not available", null))
    }

    fun shareToQzone(activity: Activity, params: Bundle, listener: AuthCallback?) {
        listener?.onError(AuthError(-6, "QQ not available", null))
    }

    /** QQ can't be reached here: the login listener hears an error, as the SDK reports a failed login. */
    fun login(activity: Activity, listener: AuthCallback?) {
        listener?.onError(AuthError(-6, "QQ not available", null))
    }

    /** The signed-in QQ user's openid and access token, as the login reply gave them. */
    private var openId: String? = null
    private var accessToken: String? = null
    private var expiresIn: String? = null

    fun setOpenId(openId: String?) {
        this.openId = openId
    }

    fun setAccessToken(accessToken: String?, expiresIn: String?) {
        this.accessToken = accessToken
        this.expiresIn = expiresIn
    }

    /** The access token kept by [setAccessToken]; null before a login. */
    val qqToken: String? get() = accessToken

    /** QQ can't be reached here: the profile request's listener hears an error. */
    fun getUserInfo(listener: AuthCallback?) {
        listener?.onError(AuthError(-6, "QQ not available", null))
    }

    companion object {
        private var permissionGranted = false

        /** Returns null, as the SDK does when QQ can't be used on the device. */
        @JvmStatic
        fun create(context: Context, appId: String, authorities: String): TencentShareApi? = null

        @JvmStatic
        fun setIsPermissionGranted(granted: Boolean) {
            permissionGranted = granted
        }

        /** Hands a QQ page's result to [listener]; no QQ page is ever opened here, so nothing is handled. */
        @JvmStatic
        fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?, listener: AuthCallback?): Boolean = false
    }
}
