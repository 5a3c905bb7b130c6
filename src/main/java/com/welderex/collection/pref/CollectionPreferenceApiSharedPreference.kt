/*
 * Supplies the app's private SharedPreferences file for collection data. The file name is built
 * from WelderexAppEnvApi.atypeName plus a "_collection" suffix, and the file is fetched from the
 * application context on every call.
 */
package com.welderex.collection.pref

import android.content.Context
import android.content.SharedPreferences
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.AppContext

internal object CollectionPreferenceApiSharedPreference : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return AppContext.getApplication().applicationContext.getSharedPreferences(
            "${WelderexAppEnvApi.atypeName}_collection",
            Context.MODE_PRIVATE
        )
    }
}
