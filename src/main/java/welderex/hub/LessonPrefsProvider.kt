/*
 * Returns the app's private SharedPreferences named after the app type plus "_lesson", which
 * LessonPrefix's companion reads lazily.
 */
package welderex.hub

import android.content.Context
import android.content.SharedPreferences
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseApplication

val LessonPrefsProvider: () -> SharedPreferences = {
    AppBaseApplication.getInstance().applicationContext.getSharedPreferences(
        WelderexAppEnvApi.Companion.atypeName + "_lesson", Context.MODE_PRIVATE
    )
}
