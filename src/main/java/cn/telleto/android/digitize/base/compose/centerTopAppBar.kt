// The app's lower-case top-bar entry (function missing from the tree): the same bar as CenterTopAppBar.
@file:JvmName("CenterTopAppBarLowerKt")
package cn.telleto.android.digitize.base.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A top bar with its title centred; see [CenterTopAppBar]. */
@Composable
fun centerTopAppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    contentColor: Color = Color.Black,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    navigationIcon: (@Composable RowScope.() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    title: @Composable () -> Unit,
) {
    CenterTopAppBar(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        navigationIcon = navigationIcon,
        actions = actions,
        title = title,
    )
}
