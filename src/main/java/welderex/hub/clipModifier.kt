package welderex.hub

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/** [modifier] clipped to a rounded rectangle with corners of [radius]. */
fun clipModifier(radius: Dp, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(radius))
