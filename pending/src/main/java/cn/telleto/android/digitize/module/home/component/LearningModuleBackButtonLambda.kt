package cn.telleto.android.digitize.module.home.component

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/**
 * Back icon button; the click goes to onBackClick unchanged.
 */
internal class LearningModuleBackButtonLambda(
    private val onBackClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = onBackClick,
            content = ModulesEditComponents.backIconContent,
        )
    }
}
