// The app's unnamed.GsonProvider: the app's shared Gson.
package unnamed

import com.google.gson.Gson

object GsonProvider {
    @JvmStatic
    fun getGson(): Gson = ComposeLayoutHelpers.gson()
}
