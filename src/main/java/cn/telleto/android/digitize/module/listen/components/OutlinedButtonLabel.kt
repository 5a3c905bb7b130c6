/*
 * Draws the shelf button's text from the flag captured at construction. It shows a check-marked
 * label when the book is already added and a plus-marked label otherwise.
 */
package cn.telleto.android.digitize.module.listen.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Label shown inside the shelf button.
class OutlinedButtonLabel(
    private val isAddedToShelf: Boolean
) {
    @Composable
    operator fun invoke(
        scope: RowScope
    ) {
        // Colour and size are fixed here, so the label does not follow theme typography or
        // colours.
        Text(
            text = if (isAddedToShelf) "✓ 已加入书架" else "＋ 加入书架",
            color = Color.White,
            fontSize = 12.sp
        )
    }
}
