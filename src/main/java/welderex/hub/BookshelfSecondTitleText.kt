// The bookshelf's second tab title: "书城" (book store), bold and dark while that tab (index 1) is selected.
package welderex.hub

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun BookshelfSecondTitleText(selectedIndex: Int) {
    val selected = selectedIndex == 1
    Text(
        text = "书城",
        fontSize = if (selected) 18.sp else 16.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        color = if (selected) Color(0xFF333333) else Color(0xFF999999),
    )
}
