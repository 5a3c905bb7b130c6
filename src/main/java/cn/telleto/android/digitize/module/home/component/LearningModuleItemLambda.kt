/*
 * Holds a module, modifier, elevation and icon lambda, and forwards them by position to
 * LearningModuleItem when invoked in composition.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import welderex.hub.LearningModuleItem

// Learning module item with an optional trailing icon.
internal class LearningModuleItemLambda(
    private val module: HomeModuleInfo.HomeModuleIntroInfo,
    private val modifier: Modifier,
    private val elevation: Float,
    private val trailingIcon: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // elevation is stored as a raw Float and only converted to dp here, so 2f becomes 2.dp.
        LearningModuleItem(module, modifier, elevation.dp, trailingIcon)
    }
}
