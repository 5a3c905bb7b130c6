/*
 * Opens a card's course by passing the course and its recommendTodayInfo to onClick, where the
 * plain card click passes null instead.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import welderex.hub.Callback
import welderex.hub.CheckedAction

/**
 * 首页课程卡片的开启方法
 */
private class HomeCourseCardOpenCourse(
    private val onClick: CheckedAction,
    private val course: HomeModuleInfo.HomeModuleIntroInfo
) : Callback {
    override operator fun invoke() {
        // 触发点击回调
        onClick.invoke(course, course.recommendTodayInfo)
    }
}
