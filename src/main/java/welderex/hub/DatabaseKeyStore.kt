package welderex.hub

import android.content.Context
import com.welderex.framework.base.AppBaseApplication

/**
 * Keys kept for the app's databases (e.g. the key handed to the Flutter pages), in private
 * SharedPreferences files named by group; also the lock and log tag of the label log writes.
 */
object DatabaseKeyStore {
    const val tag = "DatabaseKeyStore"

    @JvmField
    val storage = Storage()

    class Storage {
        /** Stores [value] under [key] in the preferences file [group]. */
        fun put(key: String, value: String?, group: String) {
            prefs(group).edit().putString(key, value).apply()
        }

        companion object {
            /** The value under [key] in the preferences file [group], or null. */
            @JvmStatic
            fun get(key: String, group: String): String? = prefs(group).getString(key, null)

            private fun prefs(group: String) =
                AppBaseApplication.application.getSharedPreferences(group, Context.MODE_PRIVATE)
        }
    }
}
