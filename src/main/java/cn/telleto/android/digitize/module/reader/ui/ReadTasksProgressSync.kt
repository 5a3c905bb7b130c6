package cn.telleto.android.digitize.module.reader.ui

/**
 * Moves the task pager of {@param dialog} to {@param progressValue}, clamped at zero
 */
class ReadTasksProgressSync constructor(
        private val dialog: ReadTrainTasksDialog,
        private val progressValue: Int?,
) {

    operator fun invoke() {
        // A null progressValue throws, negative values go to page 0, and the jump is not animated.
        dialog.binding.vpReadTasks.setCurrentItem(progressValue!!.coerceAtLeast(0), false)
    }
}
