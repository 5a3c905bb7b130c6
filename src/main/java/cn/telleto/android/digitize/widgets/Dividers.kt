// The app's Compose dividers (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Thin horizontal rules. */
object Dividers {

    /**
     * Fills the width at the given thickness with a plain background colour; by default it is a 1
     * dp rule.
     */
    @Composable
    fun DividerLine(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color(0xFFE9E9EA)) {
        // fillMaxWidth comes before height, so the caller's modifier decides any outer padding or
        // placement.
        Box(modifier.fillMaxWidth().height(thickness).background(color))
    }

    /**
     * The same rule under a second name, passing its arguments straight to DividerLine, so both
     * draw identically.
     */
    @Composable
    fun HorizontalLine(modifier: Modifier = Modifier, thickness: Dp = 1.dp, color: Color = Color(0xFFE9E9EA)) =
        DividerLine(modifier, thickness, color)
}
