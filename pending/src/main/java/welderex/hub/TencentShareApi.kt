// Stand-in for the QQ Open SDK entry object (not served): QQ is not available here, so no instance is made.
package welderex.hub

import android.content.Context

class TencentShareApi private constructor() {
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
