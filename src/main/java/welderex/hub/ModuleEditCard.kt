package welderex.hub

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.pojo.HomeModuleInfo

/**
 * One module card of the edit grid: the module's item (see LearningModuleItem) raised by elevation,
 * with the delete button drawn over it.
 */
@Composable
fun ModuleEditCard(
    info: HomeModuleInfo.HomeModuleIntroInfo,
    modifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
    deleteButton: @Composable () -> Unit = {}
) {
    LearningModuleItem(
        info = info,
        modifier = modifier.shadow(elevation, RoundedCornerShape(8.dp)),
        content = deleteButton
    )
}
