/*
 * A shared callback that accepts a list of recommended items and ignores it.
 */
package cn.telleto.android.digitize.module.home.component

import welderex.hub.GradeRecommendItem

/**
 * 文件作用：
 * 首页「我的课程」列表（HomeCoursesMyList）中不做任何处理的列表回调。
 */
internal object HomeCoursesMyListNoOpList : (List<GradeRecommendItem>) -> Unit {
    override fun invoke(items: List<GradeRecommendItem>) {}
}
