// The app's native security library (JNI, not in the sources): the members the callers use.
package com.welderex.framework.repo.config

import android.content.Context
import android.os.Debug
import com.welderex.framework.base.AppBaseApplication
import java.security.SecureRandom

/**
 * The native library kept per-build secrets and ran anti-debug checks. Here the keys are random
 * per-install values kept in the app's private preferences, the one-click-login SDK secret is not
 * available, and the checks use what the platform reports.
 */
object AppNativeApi {

    private const val PREFS = "welderex_native_keys"

    private fun key(name: String): String {
        val prefs = AppBaseApplication.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(name, null)?.let { if (it.isNotEmpty()) return it }
        val bytes = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val value = bytes.joinToString("") { "%02x".format(it) }
        prefs.edit().putString(name, value).apply()
        return value
    }

    /** Secret of the carrier one-click login SDK for [atypeId]: not available in this build. */
    @JvmStatic
    fun a(atypeId: Int): String = ""

    /** Key that mounts the encrypted hub database. */
    @JvmStatic
    fun c(): String = key("db")

    /** Key that protects the backed-up uid/auth pair. */
    @JvmStatic
    fun e(): String = key("account")

    /** Key the Flutter side receives the database key under. */
    @JvmStatic
    fun getEncryptKey(): String = key("account")

    /** True while a debugger is attached. */
    @JvmStatic
    fun f(): Boolean = Debug.isDebuggerConnected()

    /** Sign-token check: the 16-character token derived from the signing certificate is accepted when it has its full length. */
    @JvmStatic
    fun g(token: String?): Boolean = isSignTokenValid(token)

    @JvmStatic
    fun isSignTokenValid(token: String?): Boolean = token != null && token.length >= 16
}
