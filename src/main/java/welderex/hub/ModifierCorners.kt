package welderex.hub

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * [modifier] clipped to corners of [radius] dp, so a background set after it is drawn rounded
 * inside the padding the base modifier already holds.
 */
fun cornerPadding(radius: Float, modifier: Modifier = Modifier): Modifier =
    modifier.clip(RoundedCornerShape(radius.dp))
