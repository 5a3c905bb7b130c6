package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * A [Modifier.Element] that provides a value for a [ModifierLocal] with the provided [key].
 *
 * @see ModifierLocal
 * @see ModifierLocalConsumer
 */
@Stable
interface ModifierLocalProvider<T> : Modifier.Element {
    /**
     * The key that this [ModifierLocalProvider] provides a value for.
     */
    val key: ProvidableModifierLocal<T>

    /**
     * The value that this [ModifierLocalProvider] provides for [key].
     */
    val value: T
}
