/*
 * Supplies the log module's private SharedPreferences file, always opened through the application
 * context of the holder's context, whichever context the holder carries.
 */
package welderex.hub

import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda

class LogPreferencesProvider(val holder: PreferenceDelegate2<Any>) :
    Lambda<SharedPreferences>(0), Function0<SharedPreferences> {
    override fun invoke(): SharedPreferences {
        return holder.context.applicationContext.getSharedPreferences(
            "com_welderex_module_log",
            Context.MODE_PRIVATE
        )
    }
}
