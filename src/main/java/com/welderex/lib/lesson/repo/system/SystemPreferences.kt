// The lesson module's preferences: the lesson pages' own SharedPreferences file.
package com.welderex.lib.lesson.repo.system

import android.content.Context
import android.content.SharedPreferences
import com.welderex.framework.base.AppBaseApplication

object SystemPreferences {
    const val logTag = "SystemPreferences"

    @JvmStatic
    val preferences: SharedPreferences by lazy {
        AppBaseApplication.application.getSharedPreferences("welderex_lib_lesson", Context.MODE_PRIVATE)
    }
}
