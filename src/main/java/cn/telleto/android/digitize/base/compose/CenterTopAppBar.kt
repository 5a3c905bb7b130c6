/*
 * Draws a Material top app bar whose title stays centred across the whole bar width, not only in
 * the space between the icons. CenterTopAppBar draws a Surface with the background colour, content
 * colour and elevation. It then hands the padding, icon slots and title to centerTopAppBarContent,
 * which lays them out and centres the title.
 */
package cn.telleto.android.digitize.base.compose

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/**
 * Renders only in the tooling preview, with a back arrow on the left and a search icon on the
 * right.
 */
@Preview
@Composable
fun DefaultPreview() {
    CenterTopAppBar(title = { Text("Title") },
        navigationIcon = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
        actions = { Icon(Icons.Filled.Search, contentDescription = null) })
}

/**
 * Fixed height of the bar's content row, applied by centerTopAppBarContent.
 */
val AppBarHeight = 56.dp
/**
 * Default contentPadding: 4dp at each horizontal end and none vertically.
 */
val AppBarPadding = PaddingValues(start = 4.dp, end = 4.dp)

/**
 * 中心布局 TopAppBar
 */
@Composable
fun CenterTopAppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    contentPadding: PaddingValues = AppBarPadding,
    navController: NavController? = null,
    navigationIcon: (@Composable RowScope.() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    title: @Composable () -> Unit
) {
    // The modifier goes to the Surface only, so the inner row keeps its own fixed height whatever
    // size the modifier sets.
    Surface(modifier, color = backgroundColor, contentColor = contentColor, elevation = elevation) {
        centerTopAppBarContent(contentPadding, navigationIcon, navController, title, actions)
    }
}
