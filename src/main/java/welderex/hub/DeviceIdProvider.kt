/*
 * Delegates environment checks to DeviceSecurityChecker and derives a signature token for the app.
 * The token comes from the package's signing signatures: their character forms are joined, cut to
 * the first 16 characters and checked by native code. A failure while reading or building the
 * token returns null, while a failure during the native check still returns the token.
 */
package welderex.hub

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.config.AppNativeApi
import com.welderex.log.api.WelderexLogApi

object DeviceIdProvider {

    val tag by lazy { DeviceIdProvider::class.simpleName }

    fun checkEnvironment(enablePD: Boolean, isShangDi: Boolean) =
        DeviceSecurityChecker.checkEnvironment(enablePD, isShangDi)

    object SignatureHelper {

        // Builds a 16-character token from the app signatures and checks it natively;
        // an invalid token shuts the application down.
        fun getSignToken(application: AppBaseApplication): String? {
            val sub16: String
            try {
                val packageName = application.packageName
                val signs = getSignatures(application, packageName) ?: return null
                val builder = StringBuilder()
                for (sign in signs) {
                    builder.append(sign.toCharsString())
                    // Stops once the text is longer than 16 characters, so later signatures are
                    // read only while the joined text is still short.
                    if (builder.length > 0x10) break
                }
                if (builder.length < 0x10) {
                    WelderexLogApi.eLog("sign token length < 16!")
                    return null
                }
                // Only the first 16 characters are kept: a 40-character string yields its
                // characters 0 to 15.
                sub16 = builder.toString().substring(0, 0x10)
            } catch (exception: Exception) {
                WelderexLogApi.exception(tag, exception)
                return null
            }
            return try {
                if (AppNativeApi.g(sub16)) {
                    // Logs only the first 10 of the 16 characters.
                    WelderexLogApi.nLog("[ST] TOKEN=${sub16.substring(0, 10)} isValid=true")
                    sub16
                } else {
                    WelderexLogApi.fLog("[ST] TOKEN=${sub16.substring(0, 10)} isValid=false!!!")
                    AppBaseApplication.application.closeApplication()
                    null
                }
            } catch (exception: Exception) {
                WelderexLogApi.exception(tag, exception)
                // An exception from the native check returns the token unchecked rather than
                // closing the app.
                sub16
            }
        }

        @Suppress("DEPRECATION")
        fun getSignatures(application: AppBaseApplication, packageName: String): Array<Signature>? {
            return try {
                // From API 28 the signers come from signing info, where apkContentsSigners lists
                // the current signers; older versions read the deprecated signatures field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val pi = application.packageManager.getPackageInfo(
                        packageName, PackageManager.GET_SIGNING_CERTIFICATES
                    )
                    pi.signingInfo!!.apkContentsSigners
                } else {
                    val pi = application.packageManager.getPackageInfo(
                        packageName, PackageManager.GET_SIGNATURES
                    )
                    pi.signatures
                }
            } catch (e: PackageManager.NameNotFoundException) {
                WelderexLogApi.exception(tag, e)
                null
            }
        }
    }
}
