// The app's SharedPreferencesProvider: The app's shared preferences file, the one SharedPrefDelegate uses.
package welderex.hub

import android.content.SharedPreferences

object SharedPreferencesProvider {
    @JvmStatic
    fun getSharedPreferences(): SharedPreferences = SharedPrefDelegate.sharedPreference
}
