/*
 * Draws one row of a module-ordering grid: the module name with a drag hint on the left, then up
 * and down icon buttons. The row finds its position by looking moduleName up in moduleNames, and
 * that index decides which buttons are enabled. Each click handler is built from the index, the
 * whole name list, the onIntroChange callback and the shared introState, so every row works on the
 * same state.
 */
package welderex.hub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Composable
fun LazyGridItemScope.ModuleIntroItem(moduleNames: List<String>, moduleName: String?, onIntroChange: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit, introState: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>?>) {
    // indexOf returns -1 when moduleName is null or not in the list. At -1 the up button is
    // disabled, while down stays enabled for any non-empty list: with 3 names, -1 < 2.
    val moduleIndex = moduleNames.indexOf(moduleName)
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                modifier = Modifier.padding(vertical = 2.dp),
                text = moduleName ?: "",
                style = TextStyle(
                    color = ColorPalette.color06,
                    fontSize = 14.sp
                ),
            )
            Text(
                text = stringResource(R.string.long_press_item_drag_hint),
                color = ColorPalette.color08,
                fontSize = 12.sp,
            )
        }
        IconButton(
            onClick = MoveModuleGroupUpAction(moduleIndex, moduleNames, onIntroChange, introState),
            enabled = moduleIndex > 0
        ) {
            MoveUpIconComposable(moduleIndex)
        }
        IconButton(
            onClick = ModuleIntroAdvancer(moduleIndex, moduleNames, onIntroChange, introState),
            enabled = moduleIndex < moduleNames.size - 1
        ) {
            MoveDownIcon(moduleIndex, moduleNames)
        }
    }
}
