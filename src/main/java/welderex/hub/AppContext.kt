// The app's application-context access point: the running AppBaseApplication, its current activity, date formatting.
package welderex.hub

import android.app.Activity
import android.content.Context
import com.welderex.framework.base.AppBaseApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AppContext(val kind: Int = 0) {

    /** The activity last resumed in the app, or null. */
    val activity: Activity?
        get() = AppBaseApplication.application.currentActivity

    companion object {
        private val shared by lazy { AppContext() }

        @JvmStatic
        fun get(): AppBaseApplication = AppBaseApplication.application

        @JvmStatic
        fun getApplication(): AppBaseApplication = AppBaseApplication.application

        @JvmStatic
        fun getContext(): Context = AppBaseApplication.application.applicationContext

        @JvmStatic
        fun current(): AppContext = shared

        @JvmStatic
        fun formatTime(millis: Long, pattern: String): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

        @JvmStatic
        fun formatDate(millis: Long, pattern: String = "yyyy-MM-dd"): String = formatTime(millis, pattern)
    }
}
