/*
 * Draws the header row for one group in the module editor: the group title, a drag hint and up and
 * down buttons. The group's position in groupList decides which buttons are enabled.
 * ReorderUpAction and ReorderDownAction receive that position together with groupList,
 * onOrderChanged and the shared listState.
 */
package cn.telleto.android.digitize.module.home.component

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

import welderex.hub.ModuleColors

/**
 * 分组标题
 */
internal class ModulesEditGroupItem(
    private val groupList: List<String>,
    private val group: String?,
    private val onOrderChanged: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    private val listState: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>
) {
    @Composable
    fun LazyGridItemScope.invoke() {
        // indexOf returns -1 when group is null or not in groupList; -1 fails index > 0, so the up
        // button is then disabled.
        val index = groupList.indexOf(group)
        val title = group.orEmpty()
        val titleStyle = TextStyle(color = ModuleColors.titleText, fontSize = 14.sp)

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the two buttons leave, which pushes
            // the buttons to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    modifier = Modifier.padding(vertical = 2.dp),
                    style = titleStyle
                )
                Text(
                    text = stringResource(R.string.long_press_item_drag_hint),
                    color = ModuleColors.hintText,
                    fontSize = 12.sp
                )
            }

            // Up is enabled only when index > 0, and down only when index < size - 1. With three
            // groups, index 0 allows only down and index 2 allows only up.
            IconButton(
                onClick = ReorderUpAction(index, groupList, onOrderChanged, listState)::invoke,
                enabled = index > 0,
                content = { ReorderUpIcon(index)() }
            )
            IconButton(
                onClick = ReorderDownAction(index, groupList, onOrderChanged, listState)::invoke,
                enabled = index < groupList.size - 1,
                content = { ReorderDownIcon(index, groupList)() }
            )
        }
    }
}
