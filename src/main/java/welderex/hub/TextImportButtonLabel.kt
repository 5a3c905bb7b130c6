/*
 * Supplies the text-import button label for a row: medium-weight 16sp text in the imported
 * PrimaryColor, styled like the scan-import label.
 */
package welderex.hub

import androidx.compose.foundation.layout.RowScope
import com.welderex.collection.ui.components.PrimaryColor as primaryColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal object TextImportButtonLabel {
	@JvmField
	val instance: @Composable RowScope.() -> Unit = {
		Text("文本导入", color = primaryColor, fontSize = 16.sp, fontWeight = FontWeight.Medium)
	}
}
