/*
 * Defines the input flow's navigation graph as a function object, so an instance can be passed
 * wherever a NavGraphBuilder lambda is expected. It registers four routes. The input and preview
 * screens share one viewModel, so state set on one is seen on the other. The scan guide receives
 * the close callback, mode, badge state and controller given at construction. Route strings here
 * must match the ones used when navigating.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

// 构建输入页的导航图
class NavGraphSetup(
    val viewModel: WordInputViewModel,
    val isLoading: MutableState<Boolean>,
    val onClose: () -> Unit,
    val scanMode: Int,
    val badgeCount: State<Int>,
    val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        with(navGraphBuilder) {
            composable(route = "input_screen") {
                WordInputNavigationContent(viewModel = viewModel, isLoading = isLoading)
            }
            composable(route = "preview_screen") {
                WordInputNavContent(viewModel = viewModel)
            }
            composable(route = "scan_guide_screen") {
                WordInputNavComposable(
                    onClose = onClose,
                    scanMode = scanMode,
                    badgeCount = badgeCount,
                    navController = navController
                )
            }
            // This route takes prebuilt content from WordInputComposableSingletons and captures
            // none of this class's fields.
            composable(
                route = "scan_wrong_screen",
                content = WordInputComposableSingletons.scanWrongContent
            )
        }
    }
}
