/*
 * Forwards to LearningModuleItem and turns the plain Float spacing into dp; content stays noinline
 * because it is passed on as a value.
 */
package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cn.telleto.android.digitize.pojo.HomeModuleInfo

@Composable
inline fun ModuleIntroRenderer(
    info: HomeModuleInfo.HomeModuleIntroInfo,
    modifier: Modifier,
    spacing: Float,
    noinline content: @Composable () -> Unit
) {
    LearningModuleItem(info, modifier, spacing.dp, content)
}
