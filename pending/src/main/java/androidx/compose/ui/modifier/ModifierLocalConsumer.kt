package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * A [Modifier.Element] that reads one or more [ModifierLocal]s.
 *
 * [onModifierLocalsUpdated] is called with a [ModifierLocalReadScope] that can be used to read the
 * value of modifier locals.
 *
 * @see ModifierLocal
 * @see ModifierLocalProvider
 */
@Stable
interface ModifierLocalConsumer : Modifier.Element {

    /**
     * The scope is the only input; modifier local values are read through it, not passed in.
     */
    fun onModifierLocalsUpdated(scope: ModifierLocalReadScope)
}
