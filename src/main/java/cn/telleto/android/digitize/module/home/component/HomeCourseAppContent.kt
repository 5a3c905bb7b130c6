/*
 * Composable content that draws HomeCoursesTopBar from the current tab, VIP icon, manage flag and
 * select-all state. It builds the bar's callbacks from small handler classes over the view model:
 * TopTabSelectedHandler for tab changes, ManageToggleHandler for toggling, and ExitEditModeAction,
 * DtypeSelectionHandler and DeleteMyItemsAction for exiting, select-all and delete.
 */
package cn.telleto.android.digitize.module.home.component

import android.content.Context

import androidx.compose.runtime.Composable

import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel

internal class HomeCourseAppContent(
    private val onPurchaseClick: () -> Unit,
    private val onSettingClick: () -> Unit,
    private val isAllMySelected: Boolean,
    private val selectedTopTab: androidx.compose.runtime.State<HomeCoursesViewModel.TopTab>,
    private val isMyManageMode: androidx.compose.runtime.MutableState<Boolean>,
    private val topVipIconRes: androidx.compose.runtime.MutableState<Int>,
    private val viewModel: HomeCoursesViewModel,
    private val onMyDeleteClick: () -> Unit,
    private val context: Context,
    private val selectedMyDtypes: androidx.compose.runtime.MutableState<Set<String>>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading the states' values here recomposes the bar when tab, icon or manage mode change,
        // and the handler objects are rebuilt on each recomposition.
        HomeCoursesTopBar(selectedTopTab.value, TopTabSelectedHandler(viewModel), topVipIconRes.value, onPurchaseClick, onSettingClick, isMyManageMode.value, isAllMySelected, ManageToggleHandler(viewModel), ExitEditModeAction(viewModel), DtypeSelectionHandler(viewModel), DeleteMyItemsAction(onMyDeleteClick, context, selectedMyDtypes))
    }
}
