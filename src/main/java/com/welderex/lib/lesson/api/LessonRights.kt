// The lesson module's rights checks: asks the app's licence check for the module grants.
package com.welderex.lib.lesson.api

import com.welderex.framework.api.WelderexAppAuthApi

object LessonRights {

    /** Whether the module grant (or the membership grants of the course) is held. */
    @JvmStatic
    @JvmOverloads
    fun isUnlocked(containsPeriod: Boolean, module: String? = LessonGlobals.moduleGrant): Boolean {
        if (!module.isNullOrEmpty() && WelderexAppAuthApi.isAuthorize(module, containsPeriod)) return true
        val config = LessonGlobals.lessonConfig ?: return false
        if (!config.realGrant.isNullOrEmpty() && WelderexAppAuthApi.isAuthorize(config.realGrant, containsPeriod)) return true
        return config.extraVipGrant?.any { WelderexAppAuthApi.isAuthorize(it, containsPeriod) } == true
    }

    /** Whether the module with this id (its grant) is held. */
    @JvmStatic
    fun hasModuleRight(moduleId: String?, containsPeriod: Boolean, grant: String?): Boolean {
        val id = grant ?: moduleId ?: return false
        return WelderexAppAuthApi.isAuthorize(id, containsPeriod)
    }

    /** Whether the module is sold chapter by chapter (it has its own price). */
    @JvmStatic
    fun isPricedModule(moduleId: String?): Boolean =
        !moduleId.isNullOrEmpty() && !LessonGlobals.lessonConfig?.price.isNullOrEmpty()
}
