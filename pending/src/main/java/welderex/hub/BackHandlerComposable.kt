/*
 * Draws a navigation destination. It remembers a back callback built from onBack and passes it to
 * BackHandler with enabled set to false, then shows QrResultScreen with null for each of its first
 * five arguments.
 */
package welderex.hub

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

class BackHandlerComposable(private val onBack: Function1<Boolean, Unit>, changedFlags: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // remembered back callback, recreated when onBack changes
        composer.startReplaceableGroup(1157296644)
        val onBackChanged = composer.changed(onBack)
        var callback = composer.rememberedValue()
        // Composer.Empty means nothing is remembered yet, so the first composition always builds a
        // callback; later compositions reuse that instance until onBack changes.
        if (onBackChanged || callback === Composer.Empty) {
            callback = BackHandlerCallback(onBack)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceableGroup()
        BackHandler(false, callback as () -> Unit, composer, 0, 1)
        QrResultScreen(null, null, null, null, null, composer, 0, 31)
    }
}
