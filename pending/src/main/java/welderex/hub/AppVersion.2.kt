package welderex.hub

import android.content.pm.PackageManager
import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.log.api.WelderexLogApi

internal class AppVersion {

    companion object VersionHelper {

        private val logTag: String? by lazy(ClassNameSupplier)

        // Compares the versions as numbers with their dots removed
        @JvmStatic
        fun compareVersions(localVersion: String, version2: String): Int {
            // Returns a positive value when localVersion is larger: "1.2.3" against "1.2.0" gives
            // 123 - 120 = 3. Any non-numeric part is logged and gives 0.
            return try {
                localVersion.replace(".", "").toInt() -
                        version2.replace(".", "").toInt()
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
                0
            }
        }

        @JvmStatic
        fun getVersionName(): String {
            return with(BaseApplication.instance) {
                val packageManager = packageManager
                val packageName = packageName
                return try {
                    // Falls back to "1.0" when the package can't be found.
                    packageManager.getPackageInfo(packageName, 0).versionName.toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    WelderexLogApi.exception(logTag, e)
                    "1.0"
                }
            }
        }
    }

}
