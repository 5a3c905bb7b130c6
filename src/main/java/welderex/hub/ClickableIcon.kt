// The app's clickable icon: a drawable icon in an icon button.
package welderex.hub

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun ClickableIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    tint: Color = Color.Unspecified,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(painter = painterResource(icon), contentDescription = contentDescription, tint = tint)
    }
}
