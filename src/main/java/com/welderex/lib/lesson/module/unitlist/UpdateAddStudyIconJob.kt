/*
 * Chooses the study icon for the current lesson by querying the checker on the IO dispatcher. It
 * switches to the main dispatcher only to set the image. If no branch matches, the icon stays as
 * it is.
 */
package com.welderex.lib.lesson.module.unitlist

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ModuleListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新"加入学习"图标状态
 */
class UpdateAddStudyIconJob(
    private val activity: LessonUnitSublistActivity,
    private val checker: ModuleListener
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val lessonId = activity.viewModel.lessonId

            // A lesson in the study list that is studyable gets icon_action_add_study. A lesson
            // not in the list but studied gets icon_action_add_studyed.
            if (checker.isInStudyList(lessonId)) {
                // 加入学习列表后，如果处于可学习状态，则显示"加号"
                if (checker.isStudyable(activity.viewModel.lessonId)) {
                    // 切换到UI线程更新UI
                    withContext(Dispatchers.Main) {
                        activity.binding.studyIcon.setImageResource(R.drawable.icon_action_add_study)
                    }
                }
            } else if (checker.isStudied(activity.viewModel.lessonId)) {
                // 未加入学习列表，但已为"学习完成"状态，则显示已学习图标
                // 切换到UI线程更新UI
                withContext(Dispatchers.Main) {
                    activity.binding.studyIcon.setImageResource(R.drawable.icon_action_add_studyed)
                }
            }
        }
    }
}
