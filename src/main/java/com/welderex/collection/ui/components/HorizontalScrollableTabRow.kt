/*
 * Renders each title as a clickable label in a row that scrolls sideways. Each label is styled by
 * comparing its index with selectedIndex, and a tap reports that index. The caller holds the
 * selection and must pass the new index back before the highlight moves.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A row of tab titles that scrolls sideways; the selected one is bold. */
@Composable
fun HorizontalScrollableTabRow(titles: List<String>, selectedIndex: Int, onTabSelected: (Int) -> Unit) {
    Row(modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
        // An out-of-range selectedIndex, such as -1, matches no title, so every tab is drawn
        // unselected instead of failing.
        titles.forEachIndexed { index, title ->
            val selected = index == selectedIndex
            Text(
                text = title,
                fontSize = if (selected) 17.sp else 15.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                color = if (selected) Color(0xFF222222) else Color(0xFF888888),
                modifier = Modifier.clickable { onTabSelected(index) }.padding(horizontal = 12.dp, vertical = 8.dp)
            )
        }
    }
}
