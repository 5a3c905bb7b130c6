/*
 * Represents a three-part app version with a fixed major of 1, packed into one integer for
 * ordering and equality, and offers helpers that compare dotted version strings and read the
 * installed package's version name and code.
 */
package welderex.hub

import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.log.api.WelderexLogApi

@SinceKotlin("1.1")
class AppVersion(val minor: Int, val patch: Int) : Comparable<AppVersion> {
    /**
     * Must stay declared above code, because code reads it during construction and would see 0
     * otherwise.
     */
    val major = 1
    /**
     * Each part takes 8 bits: DEFAULT, 1.7.20, packs to 65536 + 1792 + 20 = 67348; a part outside
     * 0..255 makes require throw IllegalArgumentException.
     */
    val code: Int =
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }.let { (major shl 16) + (minor shl 8) + patch }

    /**
     * Subtraction cannot overflow, since codes stay below 2^24.
     */
    override fun compareTo(other: AppVersion) = code - other.code

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is AppVersion -> false
        else -> code == other.code
    }

    override fun hashCode() = code
    override fun toString() = "$major.$minor.$patch"

    companion object VersionHelper {
        @JvmField
        val DEFAULT = AppVersion(7, 20)

        private val logTag: String? by lazy(AppVersionTagSupplier)

        // Compares the versions part by part as numbers
        @JvmStatic
        fun compareVersions(localVersion: String, version2: String): Int {
            // Returns a positive value when localVersion is larger: "1.2.3" against "1.2.0" gives
            // 3 - 0 = 3. Any non-numeric part is logged and gives 0.
            return try {
                // Missing parts count as 0, so "1.2" equals "1.2.0", and "1.10" against "1.9"
                // gives 1.
                val localParts = localVersion.split(".").map { it.toInt() }
                val otherParts = version2.split(".").map { it.toInt() }
                (0 until maxOf(localParts.size, otherParts.size))
                    .map { localParts.getOrElse(it) { 0 } - otherParts.getOrElse(it) { 0 } }
                    .firstOrNull { it != 0 } ?: 0
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
                0
            }
        }

        @JvmStatic
        fun getVersionName(): String {
            return with(BaseApplication.application) {
                val packageManager = packageManager
                val packageName = packageName
                return try {
                    // If the package name isn't found, the error is logged and "1.0" is returned.
                    packageManager.getPackageInfo(packageName, 0).versionName.toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    WelderexLogApi.exception(logTag, e)
                    "1.0"
                }
            }
        }

        // The installed package's version code, as the launch record stores it.
        @JvmStatic
        fun versionCode(): Long = with(BaseApplication.application) {
            // Unlike getVersionName, a NameNotFoundException here is not caught and reaches the
            // caller.
            PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        }
    }
}
