/*
 * Reads the app's own version name and version code from PackageManager. When the package lookup
 * fails, the exception is logged and a fallback value is returned. The log tag is resolved lazily
 * through AppInfoTagNameProvider and is the simple class name.
 */
package welderex.hub

import android.content.pm.PackageManager
import android.os.Build
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi

internal class AppInfo {

    companion object {
        val tag by lazy(AppInfoTagNameProvider.instance)
    }

    object VersionInfo {
        fun getVersionName(): String {
            val context = AppBaseApplication.application
            val packageManager = context.packageManager
            val packageName = context.packageName
            return try {
                packageManager.getPackageInfo(packageName, 0).versionName.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // A failed lookup returns the fixed name "1.0.0".
                WelderexLogApi.exception(tag, e)
                "1.0.0"
            }
        }

        fun getVersionCode(): Long {
            val context = AppBaseApplication.application
            val packageManager = context.packageManager
            val packageName = context.packageName
            return try {
                val pi = packageManager.getPackageInfo(packageName, 0)
                // longVersionCode is available only from API 28. Older releases expose only the
                // int versionCode, which is widened to Long here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pi.longVersionCode
                } else {
                    pi.versionCode.toLong()
                }
            } catch (e: PackageManager.NameNotFoundException) {
                WelderexLogApi.exception(tag, e)
                // Returns 0 when the lookup fails, after logging the exception.
                0L
            }
        }
    }
}
