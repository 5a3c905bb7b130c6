// The app's scrollable tab row: Material3's ScrollableTabRow with the app's parameters (its own minimum tab width is kept).
package welderex.hub

import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Wraps ScrollableTabRow with defaults chosen for the app: 52dp edge padding before the first and
 * after the last tab, and a divider that draws nothing unless the caller supplies one.
 */
@Composable
fun CustomScrollableTabRow(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    minTabWidth: Dp = 90.dp,
    containerColor: Color = TabRowDefaults.primaryContainerColor,
    edgePadding: Dp = 52.dp,
    indicator: @Composable (List<TabPosition>) -> Unit,
    divider: @Composable () -> Unit = {},
    tabs: @Composable () -> Unit,
) {
    // Every argument except minTabWidth is passed on unchanged. ScrollableTabRow gives the
    // indicator the measured tab positions and scrolls to keep selectedTabIndex in view.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = containerColor,
        edgePadding = edgePadding,
        indicator = indicator,
        divider = divider,
        tabs = tabs,
    )
}
