/*
 * Navigation destination content that renders the word input screen with the view model and a
 * visibility callback wrapping the shared visible flag.
 */
package welderex.hub

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

class WordInputNavigationContent(
    private val wordInputState: WordInputViewModel,
    private val visibleState: MutableState<Boolean>,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        composition: Int,
    ) {
        // Remembered callback, recreated only when the state object changes
        composer.startReplaceableGroup(1157296644)
        val __changed = composer.changed(visibleState)
        var __ret = composer.rememberedValue()
        // Composer.Empty means nothing was stored yet, which is the case on first composition.
        if (__changed || __ret === Composer.Empty) {
            __ret = VisibilityCallback(visibleState)
            composer.updateRememberedValue(__ret)
        }
        composer.endReplaceableGroup()
        // The remembered value is cast back to the callback type, relying on the group above
        // storing only that type.
        WordInputContent.WordInputScreen(wordInputState, __ret as VisibilityCallback, composer, 8)
    }
}
