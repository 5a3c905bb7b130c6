/*
 * Stores every argument for HomeCoursesTopBar as constructor fields and calls that composable with
 * them each time it is invoked, so the bar can be passed wherever a @Composable () -> Unit is
 * expected. Nothing is computed here; each field goes straight through.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel.TopTab

/** Recomposes [HomeCoursesTopBar] with the arguments it captured. */
@Suppress("LongParameterList")
internal class HomeCoursesTopBarLambda2(
    private val selectedTopTab: TopTab,
    private val onTopTabSelected: (TopTab) -> Unit,
    private val topVipIconRes: Int,
    private val onPurchaseClick: () -> Unit,
    private val onSettingClick: () -> Unit,
    private val isMyManageMode: Boolean,
    private val isAllMySelected: Boolean,
    private val onMyManageClick: () -> Unit,
    private val onMyManageCompleteClick: () -> Unit,
    private val onSelectAllClick: (Boolean) -> Unit,
    private val onDeleteClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Field names differ from parameter names: topVipIconRes is passed as courseCount,
        // onPurchaseClick as onBackClick and onSettingClick as onEditClick, and the my-manage
        // fields feed the editing parameters.
        HomeCoursesTopBar(
            tab = selectedTopTab,
            onTabSelected = onTopTabSelected,
            courseCount = topVipIconRes,
            onBackClick = onPurchaseClick,
            onEditClick = onSettingClick,
            isEditing = isMyManageMode,
            allSelected = isAllMySelected,
            onEnterEdit = onMyManageClick,
            onExitEdit = onMyManageCompleteClick,
            onSelectAllChange = onSelectAllClick,
            onDeleteClick = onDeleteClick,
        )
    }
}
