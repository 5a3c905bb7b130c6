package welderex.hub

import androidx.compose.runtime.MutableState

internal class IndexStateUpdater(private val state: MutableState<Int>) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Any Number is accepted and truncated, so 2.7 becomes 2; a non-number throws
        // ClassCastException.
        state.value = (p1 as Number).toInt()
    }
}
