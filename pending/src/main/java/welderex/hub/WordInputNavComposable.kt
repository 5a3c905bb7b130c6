/*
 * Shows WordScanScreen as a navigation destination, using the selected index as its bar position
 * (1 when none is set), with a new NavPopBackAction for back navigation and onBack for closing the
 * camera.
 */
package welderex.hub

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

@Composable
fun AnimatedContentScope.WordInputNavComposable(
    entry: NavBackStackEntry,
    onBack: () -> Unit,
    selectedIndex: State<Int?>,
    navController: NavHostController
) {

    WordScanScreen(
        digitizebarPosition = selectedIndex.value ?: 1,
        onNavigateBack = welderex.hub.NavPopBackAction(),
        onCameraClose = onBack
    )
}
