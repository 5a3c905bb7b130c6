/*
 * Toggles, through the ModuleListener, whether the current lesson is added. The check and the
 * change run on the IO dispatcher, and the ivAddStudy icon is then updated on the main dispatcher.
 * An added lesson is removed, otherwise it is added, and the icon changes only when that remove or
 * add call returns true. Being a suspend operator, it must be invoked from a coroutine.
 */
package com.welderex.lib.lesson.module.unitlist

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.lib.lesson.databinding.ActivityLessonUnitListBinding
import welderex.hub.ModuleListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 在 IO 线程切换课程的学习状态, 成功后在主线程更新图标 */
internal class PayStateLoader(
    private val activity: LessonUnitListActivity,
    private val accessChecker: ModuleListener
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val lessonId = activity.viewModel.lessonId
            if (accessChecker.isAdded(lessonId)) {
                // 已加入则移除, 图标恢复为未加入
                if (accessChecker.remove(activity.viewModel.lessonId)) {
                    // View updates need the main thread, so the code switches back from IO before
                    // setting the icon.
                    withContext(Dispatchers.Main) {
                        (activity.binding as ActivityLessonUnitListBinding).ivAddStudy.setImageResource(R.drawable.icon_action_add_study)
                    }
                }
            } else if (accessChecker.add(activity.viewModel.lessonId)) {
                withContext(Dispatchers.Main) {
                    (activity.binding as ActivityLessonUnitListBinding).ivAddStudy.setImageResource(R.drawable.icon_action_add_studyed)
                }
            }
        }
    }
}
