/*
 * Renders the AI reading screen for a navigation destination, wrapping one callback into two
 * adapters, and starts a repository task once.
 */
package welderex.hub

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

@Composable
fun AnimatedContentScope.AiReadingAppComposable(
    it: NavBackStackEntry,
    repo: TranslateRepository?,
    navController: NavHostController,
    callback: AiTranslationCallback,
) {
    // A null repository leaves the destination empty.
    repo?.let { repository ->
        AiReadingAppContent(
            repository = repository,
            navController = navController,
            translationCallbackV2 = AiTranslationCallback2(callback),
            highfrequencyCallback = AiReadingCallback(callback),
        )
        // Constant key: runs once on entering composition, not per recomposition.
        LaunchedEffect("history") {
            ViewModelLaunchTask(repository)
        }
    }
}
