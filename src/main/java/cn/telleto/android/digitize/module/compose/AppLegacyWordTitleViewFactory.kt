/*
 * Builds the TextView for a legacy word title with the same colour, size, line spacing and line
 * limit that AppLegacyWordTitleHighlighter sets again on each call, so the two give the same look.
 */
package cn.telleto.android.digitize.module.compose

import android.content.Context
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.TextUnit

internal class AppLegacyWordTitleViewFactory(
    private val color: Color,
    private val fontSize: TextUnit,
    private val lineSpacingMultiplier: Float,
    private val maxLines: Int
) : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            // 关闭 font padding
            includeFontPadding = false
            isSingleLine = false
            setTextColor(color.toArgb())
            textSize = fontSize.value
            // Inside apply, the bare name would resolve to the TextView's own property, so the
            // qualified this picks the constructor value.
            setLineSpacing(0f, this@AppLegacyWordTitleViewFactory.lineSpacingMultiplier)
            this.maxLines = this@AppLegacyWordTitleViewFactory.maxLines
        }
    }
}
