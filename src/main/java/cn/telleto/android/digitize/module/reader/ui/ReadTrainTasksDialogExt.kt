/*
 * Moves the task pager of ReadTrainTasksDialog to the page for a progress value.
 */
package cn.telleto.android.digitize.module.reader.ui

// ##########
// region 子任务控制器Controller
// ##########

// 切换到进度对应的任务页，进度为负数时显示第一页
internal fun ReadTrainTasksDialog.setProgressItem(progress: Int) {
    // For example, -3 opens page 0 and 2 opens page 2. false switches pages without scrolling.
    databind.vpReadTasks.setCurrentItem(if (progress < 0) 0 else progress, false)
}
// endregion
