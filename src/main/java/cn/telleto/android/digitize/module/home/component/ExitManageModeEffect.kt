/*
 * Suspend effect that leaves edit mode when the selected top tab is no longer My while the manage
 * flag is still set.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel

import kotlinx.coroutines.CoroutineScope

internal class ExitManageModeEffect(
    private val viewModel: HomeCoursesViewModel,
    private val selectedTopTab: androidx.compose.runtime.State<HomeCoursesViewModel.TopTab>,
    private val isMyManageMode: androidx.compose.runtime.MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both checks must hold: on the My tab, or with manage mode already off, the effect does
        // nothing.
        if (selectedTopTab.value != HomeCoursesViewModel.TopTab.My && isMyManageMode.value) {
            viewModel.exitEditMode()
        }
    }
}
