/*
 * Renders a navigation destination inside an animated navigation scope. It shows the read-and-edit
 * text screen, passing along the touch callback and the translation state, only when a repository
 * was supplied; otherwise it draws nothing.
 */
package welderex.hub

import android.view.MotionEvent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class AiReadingContent(
    private val navController: NavHostController,
    private val contentState: AiTranslationCallback,
    private val content: TranslateRepository?,
    private val onTouch: (Boolean, MotionEvent) -> Unit
) {

    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        if (content != null) {
            readTextEditUI(content, onTouch, contentState, navController)
        }
    }
}
