// The app's store of the device-bound key of the old database (kept in the native library): the members its callers use.
package welderex.hub

import android.content.Context

/** The old database key comes from the native library, which is not part of this build: none is available. */
object PrivateKeyStore {
    @JvmStatic
    fun getPrivateKey(context: Context): String? = null
}
