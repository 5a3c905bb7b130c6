package com.welderex.lib.lesson.repo.media

import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.LessonStrings

// Tells the user that saving is not possible without permission.
internal object SaveNoPermissionToast : () -> Unit {
    /**
     * Only shows a toast; nothing is saved.
     */
    override fun invoke() {
        WelderexAppUiApi.showToast(LessonStrings.lesson_study_material_save_no_permission)
    }
}
