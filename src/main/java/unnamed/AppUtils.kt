// The app's unnamed.AppUtils: app strings and the shared Gson.
package unnamed

import com.google.gson.Gson
import com.welderex.framework.base.AppBaseApplication

object AppUtils {
    /** The app's string [resId]; [owner] names the application and is not needed. */
    @JvmStatic
    fun getString(owner: Any?, resId: Int): String = AppBaseApplication.application.getString(resId)

    @JvmStatic
    fun gson(): Gson = ComposeLayoutHelpers.gson()
}
