package welderex.hub

import android.content.Context
import com.welderex.framework.api.WelderexAppEnvApi

/** The install id AppUtils2.getInstallId caches: the app's stored per-install device UUID. */
class InstallIdHolder(val id: String) {
    companion object {
        /** Filled by AppUtils2 under the class lock once load gave an id. */
        var cached: InstallIdHolder? = null

        fun load(context: Context): InstallIdHolder? =
            InstallIdHolder(WelderexAppEnvApi.welderexDeviceUUID)
    }
}
