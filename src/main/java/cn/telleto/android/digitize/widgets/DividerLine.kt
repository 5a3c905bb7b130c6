// The app's Compose divider and tab-indicator helpers (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.widgets

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A horizontal rule and the modifiers that place a tab indicator under the selected tab. */
object DividerLine {

    @Composable
    fun Horizontal(modifier: Modifier = Modifier, height: Dp = 1.dp, color: Color = Color(0xFFE9E9EA)) {
        Box(modifier.fillMaxWidth().height(height).background(color))
    }

    /** Places the indicator box under the tab at [position], sliding when the tab changes. */
    fun indicatorModifier(modifier: Modifier, position: androidx.compose.material3.TabPosition): Modifier =
        slideTo(modifier, position.left, position.width)

    fun indicatorModifier(modifier: Modifier, position: androidx.compose.material.TabPosition): Modifier =
        slideTo(modifier, position.left, position.width)

    fun tabIndicatorOffset(modifier: Modifier, position: androidx.compose.material3.TabPosition): Modifier =
        slideTo(modifier, position.left, position.width)

    private fun slideTo(modifier: Modifier, left: Dp, width: Dp): Modifier = modifier.composed {
        val offset by animateDpAsState(left, label = "indicatorOffset")
        val size by animateDpAsState(width, label = "indicatorWidth")
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = offset)
            .width(size)
    }
}
