/*
 * Writes a newly selected index to both the local Compose state and the store's countFlow, keeping
 * the two equal.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

public class SelectedIndexSetter(
    private val store: ReadingViewModel,
    private val selectedIndexState: MutableState<Int>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        selectedIndexState.value = index
        store.countFlow.value = index
    }
}
