// Stand-in for the QQ Open SDK entry object (not served): QQ is not available here, so no instance is made.
package welderex.hub

import android.app.Activity
import android.content.Context
import android.os.Bundle

class TencentShareApi private constructor() {
    /** QQ can't be reached here: the listener hears an error, as the SDK reports a failed call. */
    fun shareToQq(activity: Activity, params: Bundle, listener: AuthCallback?) {
        listener?.onError(AuthError(-6, "QQ not available", null))
    }

    fun shareToQzone(activity: Activity, params: Bundle, listener: AuthCallback?) {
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
    }
}
