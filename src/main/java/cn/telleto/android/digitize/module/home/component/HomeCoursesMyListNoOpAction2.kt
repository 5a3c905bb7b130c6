/*
 * A second shared action that does nothing when invoked.
 */
package cn.telleto.android.digitize.module.home.component

/**
 * 文件作用：
 * 首页「我的课程」列表（HomeCoursesMyList）中另一处不做任何处理的无参回调。
 */
internal object HomeCoursesMyListNoOpAction2 : () -> Unit {
    override fun invoke() {}
}
