/*
 * Thin composable wrapper that passes its modifier, loginBtn1 flag and both callbacks unchanged to
 * BottomLoginAuth.
 */
package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun AppLoginEntry(
    modifier: Modifier,
    loginBtn1: Boolean,
    onLongPress: () -> Unit,
    onLoginClick: () -> Unit
) {
    BottomLoginAuth(modifier, loginBtn1, onLongPress, onLoginClick)
}
