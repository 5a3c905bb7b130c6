/*
 * Gives access to the app's private SharedPreferences file under one fixed name.
 */
package cn.telleto.android.digitize.repo.system

import android.content.Context
import android.content.SharedPreferences
import welderex.hub.ApplicationHolder

/**
 * 持有默认的 [SharedPreferences].
 */
private object SharedPreferenceProvider : () -> SharedPreferences  {
    override fun invoke(): SharedPreferences {
        // Looked up on each call; MODE_PRIVATE keeps the file to this app.
        return ApplicationHolder.getApplication2().applicationContext.getSharedPreferences("wys_lwddgjyycd", Context.MODE_PRIVATE)
    }
}
