// The app's config access: string settings of the key-value table (as PrefsHelper keeps them, where DbPreference reads them) and the app's manifest meta-data values.
package welderex.hub

import android.content.pm.PackageManager
import com.welderex.framework.base.AppBaseApplication

object ConfigStore {
    @JvmStatic
    fun putString(plat: String?, domain: String, key: String, value: String?) = PrefsHelper.put(plat ?: "0", domain, key, value)

    /** A <meta-data> value of the application (e.g. "WEIBO_ID"), or null when the manifest has none. */
    @JvmStatic
    fun get(name: String): String? =
        try {
            val app = AppBaseApplication.application
            val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(name)?.toString()
        } catch (e: Exception) {
            null
        }
}
