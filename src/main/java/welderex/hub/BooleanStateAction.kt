package welderex.hub

import androidx.compose.runtime.MutableState

/** Stores the predicate's result in [state] and runs [action] whenever that state is true. */
class BooleanStateAction(
    val predicate: () -> Boolean,
    val action: () -> Unit,
    val state: MutableState<Boolean>
) : () -> Unit {
    /**
     * The state is overwritten on every call, even with false; the action runs only on calls where
     * the predicate is true.
     */
    override fun invoke() { state.value = predicate(); if (state.value) action() }
}
