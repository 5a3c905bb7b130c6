/*
 * Writes a received Number into the Int state; 2.9 becomes 2, and non-numbers throw
 * ClassCastException.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

internal class IndexStateUpdater(private val state: MutableState<Int>) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        state.value = (value as Number).toInt()
    }
}
