/*
 * Returns a composable lambda that draws a 24 dp icon with no content description. The selected
 * flag is captured when the lambda is built, which fixes which of the two drawables is shown.
 */
package welderex.hub

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

fun SelectIconLambda(selected: Boolean): @Composable () -> Unit = { Image(
    painterResource(if (selected) R.drawable.ic_inport_select else R.drawable.ic_inport_unselect),
    null,
    Modifier.size(24.dp)
) }
