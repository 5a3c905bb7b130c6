/*
 * Packages an exam phase reload as a no-argument function that runs it in a coroutine launched
 * from the activity's own scope.
 */
package cn.telleto.android.digitize.module.exam.activity

import kotlinx.coroutines.launch

internal class ExamLoadLauncher(
    val activity: ExamStartSplitActivity,
    val bookId: String
) : () -> Unit {
    override fun invoke() {
        // 在页面自身的协程作用域中加载
        activity.launch {
            examLoadCoroutine(activity, bookId)
        }
    }
}
