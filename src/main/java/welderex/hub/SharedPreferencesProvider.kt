// The app's SharedPreferencesProvider (missing from the tree): The app's shared preferences file, the one SharedPrefDelegate uses.
package welderex.hub

import android.content.SharedPreferences

object SharedPreferencesProvider {
    @JvmStatic
    fun getSharedPreferences(): SharedPreferences = SharedPrefDelegate.sharedPreference
}
