// The app's rounded-corner clip of Compose modifiers, as an extension its callers chain.
package welderex.hub

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Clips the content to a rounded rectangle with corners of [radiusDp] dp. */
fun Modifier.clipRounded(radiusDp: Float): Modifier = clip(RoundedCornerShape(radiusDp.dp))

/** Clips the content to a rounded rectangle with corners of [radiusDp] dp. */
fun Modifier.clipRounded(radiusDp: Int): Modifier = clip(RoundedCornerShape(radiusDp.dp))

/** Clips the content to a rounded rectangle with corners of [radiusDp] dp. */
fun Modifier.roundCorners(radiusDp: Int): Modifier = clip(RoundedCornerShape(radiusDp.dp))

/** [modifier] clipped to a rounded rectangle with corners of [radiusDp] dp. */
fun roundCorners(radiusDp: Int, modifier: Modifier = Modifier): Modifier = modifier.roundCorners(radiusDp)
