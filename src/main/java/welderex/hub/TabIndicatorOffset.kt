/*
 * Animates a tab indicator toward the width and left edge given by TabIndicatorValue, over 250 ms
 * with FastOutSlowInEasing. Using composed gives each modified element its own animation state.
 */
package welderex.hub

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

fun Modifier.tabIndicatorOffset(indicator: TabIndicatorValue): Modifier = composed {
    val width = animateDpAsState(targetValue = indicator.width, animationSpec = tween(250, easing = FastOutSlowInEasing))
    val offsetX = animateDpAsState(targetValue = indicator.left, animationSpec = tween(250, easing = FastOutSlowInEasing))
    // It spans the full row, pins to the bottom-left corner, then shifts and sizes; e.g. left 80dp
    // and width 40dp cover 80dp to 120dp.
    this.fillMaxWidth().wrapContentSize(Alignment.BottomStart).offset(x = offsetX.value, y = 0.dp).width(width.value)
}
