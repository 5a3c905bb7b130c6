/*
 * Bundles the home courses view model and five click callbacks into a composable function object.
 * The screen can then be handed around as a plain @Composable () -> Unit and drawn later with
 * everything it needs.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel
import welderex.hub.Callback
import welderex.hub.CheckedAction
import welderex.hub.ColorApplier

/**
 * 课程应用页面内容
 */
internal class HomeCourseAppScreenContent(
    private val viewModel: HomeCoursesViewModel,
    private val onCourseClick: CheckedAction,
    private val onMyDeleteClick: Callback,
    private val onGradeBarClick: ColorApplier,
    private val onPurchaseClick: Callback,
    private val onSettingClick: Callback
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        // Arguments are passed by position, and three of them share the Callback type, so
        // reordering them still compiles but swaps their handlers.
        HomeCourseAppScreen(
            viewModel,
            onCourseClick,
            onMyDeleteClick,
            onGradeBarClick,
            onPurchaseClick,
            onSettingClick
        )
    }
}
