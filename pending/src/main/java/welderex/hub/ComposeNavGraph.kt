/*
 * Registers three composable destinations on the given NavGraphBuilder: a loading route, a preview
 * route fed the view model, and a wrong-scan route fed the result callback and mode.
 */
package welderex.hub

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

class ComposeNavGraph(
    private val navController: WordInputViewModel,
    private val onResult: (Boolean) -> Unit,
    private val mode: Int,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("common_loading") { LoadingScreen() }
        builder.composable("preview_screen") { QrImportComposable(navController) }
        builder.composable("scan_wrong_screen") { BackHandlerComposable(onResult, mode) }
    }
}
