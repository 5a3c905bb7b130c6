package welderex.hub

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/** Clips what follows in the chain (background, ripple) to corners of [radius]. */
fun Modifier.roundedCorner(radius: Dp): Modifier = clip(RoundedCornerShape(radius))
