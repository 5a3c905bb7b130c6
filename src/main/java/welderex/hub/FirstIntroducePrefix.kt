// The lesson unit list's first-introduction setting as that page reads it: a value in the framework's preference file (SharedPrefDelegate's), keyed by the page's property name.
package welderex.hub

import android.content.SharedPreferences

/** The setting's default ([defaultValue], an Int on the unit list) and its preference [key]. */
class FirstIntroducePrefix(val defaultValue: Any, val key: String = "first_introdce") {

    companion object {
        /** The framework's preference file, shared with [SharedPrefDelegate]. */
        val sharedPreference: SharedPreferences get() = SharedPrefDelegate.sharedPreference

        val tag: String = "FirstIntroducePrefix"
    }
}
