/*
 * Remembers an int state starting at 1 and passes its value, plus an IntStateSetter remembered per
 * state object, to CustomInnerTab.
 */
package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object CounterLambda {
    val instance: @Composable () -> Unit = {
        val state = remember { mutableStateOf(1) }

        CustomInnerTab(state.value, remember(state) { IntStateSetter(state) })
    }
}
