/*
 * Renders an area picker pinned to the bottom center of an enclosing Box, as the content of an
 * animated visibility block. The dismiss and confirm callbacks are built from the shared form and
 * dialog states and remembered per state set, so recomposition reuses them unless a state object
 * changes.
 */
package welderex.hub

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.welderex.shop.pojo.LocationAreaInfo

class AddressFormAnimatedContent(val boxScope: BoxScope, val showDialogState: MutableState<Boolean>, val nameState: MutableState<String>, val phoneState: MutableState<String>, val detailState: MutableState<String>, val locationAreasState: State<List<LocationAreaInfo>>) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Modifier.align exists only inside BoxScope, so the outer scope is entered with with() to
        // build it.
        Box(modifier = with(boxScope) { Modifier.align(Alignment.BottomCenter) }) {
            val value = locationAreasState.value
            val onDismiss = remember(showDialogState) { AddressFormDisplayToggle(showDialogState) }
            val onConfirm = remember(nameState, phoneState, detailState, showDialogState) { FormStateSetter(nameState, phoneState, detailState, showDialogState) }
            AddressPickerComposables.AreaPicker(value, onDismiss, onConfirm)
        }
    }
}
