/*
 * A composable holder that stores the arguments for a HomeCourseCard and draws that card each time
 * it is invoked.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cn.telleto.android.digitize.pojo.HomeModuleInfo

/**
 * 重组时以相同参数再次调用 HomeCourseCard
 */
internal class HomeCourseCardUpdate(
    private val course: HomeModuleInfo.HomeModuleIntroInfo,
    private val isAuthorize: Boolean,
    private val modifier: Modifier,
    private val onClick: (HomeModuleInfo.HomeModuleIntroInfo, Boolean) -> Unit,
    private val isManageMode: Boolean,
    private val isSelected: Boolean,
    private val onToggleSelected: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so the field order must match HomeCourseCard's
        // parameters. Moving isAuthorize, isManageMode or isSelected would swap Booleans without
        // any compile error.
        HomeCourseCard(
            course,
            isAuthorize,
            modifier,
            onClick,
            isManageMode,
            isSelected,
            onToggleSelected,
        )
    }
}
