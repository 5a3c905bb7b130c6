// The app's SdkLog: Log lines of the sign-in SDK glue, at info level.
package welderex.hub

import android.util.Log

object SdkLog {
    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }
}
