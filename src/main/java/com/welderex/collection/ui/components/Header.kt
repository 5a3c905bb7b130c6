/*
 * Lays out the collection home's top bar from flags the caller owns: an optional back arrow, the
 * title, then a weighted spacer that pushes the action labels to the right end. Edit mode swaps
 * the back arrow for select-all and delete labels and relabels the toggle. Every tap goes straight
 * to a callback, so no state is held here.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Title bar of the collection home: back (when [showBackButton]), the title, and the edit toggle;
 * in edit mode also select-all and delete.
 */
@Composable
fun Header(
    onBack: () -> Unit,
    isEditMode: Boolean,
    allSelected: Boolean,
    showBackButton: Boolean,
    onEditToggle: () -> Unit,
    onSelectAll: () -> Unit,
    onDelete: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back arrow is hidden while editing even when showBackButton is true, so only the
        // toggle on the right leaves edit mode from this bar.
        if (showBackButton && !isEditMode) {
            Text(text = "‹", fontSize = 26.sp, modifier = Modifier.clickable(onClick = onBack).padding(end = 12.dp))
        }
        Text(text = "收藏", fontSize = 18.sp, color = Color(0xFF222222))
        // Weight 1f takes all leftover width, so every label after it sits flush against the right
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        if (isEditMode) {
            Text(
                text = if (allSelected) "取消全选" else "全选",
                modifier = Modifier.clickable(onClick = onSelectAll).padding(8.dp)
            )
            Text(text = "删除", color = Color(0xFFE53935), modifier = Modifier.clickable(onClick = onDelete).padding(8.dp))
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(text = if (isEditMode) "完成" else "编辑", modifier = Modifier.clickable(onClick = onEditToggle).padding(8.dp))
    }
}
