// The app's unnamed.Util: the app's shared Gson.
package unnamed

import com.google.gson.Gson

object Util {
    @JvmStatic
    fun gson(): Gson = ComposeLayoutHelpers.gson()
}
