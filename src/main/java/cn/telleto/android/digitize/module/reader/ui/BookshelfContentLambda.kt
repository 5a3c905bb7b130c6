/*
 * Composable that reads the activity's view model each time it runs and passes its target and
 * completed minutes and days, unit labels and ring index to ShowReadCommonInfos.
 */
package cn.telleto.android.digitize.module.reader.ui

import androidx.compose.runtime.Composable

/**
 * ReadBookshelfActivity 绘制 Compose 内容
 */
class BookshelfContentLambda(
        private val bookshelfActivity: ReadBookshelfActivity,
) {

    @Composable
    operator fun invoke() {
        val vm = bookshelfActivity.viewModel
        bookshelfActivity.ShowReadCommonInfos(vm.targetMinutes, vm.completedMinutes, vm.targetDays, vm.completedDays,
                vm.minuteUnit, vm.secondUnit, vm.ringIndex)
    }
}
