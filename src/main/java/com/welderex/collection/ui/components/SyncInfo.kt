package com.welderex.collection.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The line telling when the collections were last synchronised; nothing when [syncTs] is empty. */
@Composable
fun SyncInfo(syncTs: String) {
    if (syncTs.isEmpty()) return
    Text(
        text = syncTs,
        fontSize = 12.sp,
        color = Color(0xFF999999),
        modifier = Modifier.fillMaxWidth().padding(8.dp)
    )
}
