/*
 * A no-argument action that does nothing when invoked, for places that need a callback.
 */
package cn.telleto.android.digitize.module.home.component

/**
 * 文件作用：
 * 首页「我的课程」列表（HomeCoursesMyList）中不做任何处理的无参回调。
 */
internal object HomeCoursesMyListNoOpAction : () -> Unit {
    override fun invoke() {}
}
