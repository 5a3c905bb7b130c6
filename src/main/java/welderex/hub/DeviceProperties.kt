package welderex.hub

import android.content.pm.PackageManager
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi

/**
 * Reads Android system properties (android.os.SystemProperties, a hidden API, via reflection) and
 * the app's manifest meta-data.
 */
object DeviceProperties {
    const val tag = "DeviceProperties"

    /** The property [key], or [default] when it is unset or can't be read. */
    @JvmStatic
    fun sysProp(key: String, default: String): String = sysProp(key)?.ifEmpty { null } ?: default

    /** The property [key], or null when it can't be read. */
    @JvmStatic
    fun sysProp(key: String): String? = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as String?
    } catch (e: Exception) {
        WelderexLogApi.exception(tag, e)
        null
    }

    /** The manifest meta-data [key] of the application, as text, or null. */
    @JvmStatic
    fun meta(key: String): String? = try {
        val app = AppBaseApplication.application
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()
    } catch (e: Exception) {
        WelderexLogApi.exception(tag, e)
        null
    }
}
