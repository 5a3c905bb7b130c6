/*
 * Hides the dialog by clearing visibleState first, then runs the caller's onDismiss.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

internal class DismissDialogAction3(
    private val onDismiss: () -> Unit,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() = run {
        visibleState.value = false
        onDismiss()
    }
}
