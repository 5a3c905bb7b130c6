// The app's error reporter: logs a caught error with its business area and tag.
package welderex.hub

import android.content.Context
import com.welderex.log.api.WelderexLogApi

object AnalyticsLogger {
    @JvmStatic
    fun d(context: Context?, biz: String?, tag: String?, error: Throwable?) {
        WelderexLogApi.exception(tag, error, "biz=$biz")
    }
}
