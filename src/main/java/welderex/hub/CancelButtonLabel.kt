package welderex.hub

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object CancelButtonLabel {
	/**
	 * Uses the secondary text colour (ColorTextSecondary) instead of primaryColor, setting cancel apart from both import
	 * actions.
	 */
	@JvmField
	val instance: @Composable RowScope.() -> Unit = {
		Text("取消", color = ColorTextSecondary, fontSize = 16.sp, fontWeight = FontWeight.Medium)
	}
}
