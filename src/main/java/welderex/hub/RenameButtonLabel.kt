/*
 * Supplies the rename button label for a row as white 12sp text, styled like the set-default
 * label.
 */
package welderex.hub

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal object RenameButtonLabel {
	@JvmField
	val instance: @Composable RowScope.() -> Unit = {
		Text("重命名", color = Color.White, fontSize = 12.sp)
	}
}
