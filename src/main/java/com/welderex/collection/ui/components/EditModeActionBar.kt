/*
 * Draws a full-width white action strip for edit mode. The parent passes in whether everything is
 * selected, and the two clickable labels only report taps through their callbacks, so selection
 * state and deletion stay with the caller.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Bottom bar shown in edit mode: select all / none, and delete the selected categories. */
@Composable
fun EditModeActionBar(modifier: Modifier, allSelected: Boolean, onSelectAll: () -> Unit, onDelete: () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().height(52.dp).background(Color.White).padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label follows allSelected, so one callback serves as both select-all and
        // deselect-all, and the caller decides which applies because nothing is remembered here.
        Text(text = if (allSelected) "取消全选" else "全选", modifier = Modifier.clickable(onClick = onSelectAll).padding(8.dp))
        Text(text = "删除", color = Color(0xFFE53935), modifier = Modifier.clickable(onClick = onDelete).padding(8.dp))
    }
}
