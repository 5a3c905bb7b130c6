/*
 * Toggles an id in a Compose snapshot list by removing it if present and appending it otherwise.
 */
package welderex.hub

import androidx.compose.runtime.snapshots.SnapshotStateList

class ToggleSelectionLambda(val selected: SnapshotStateList<String>) : (String) -> Unit {
    override fun invoke(id: String) {
        if (selected.contains(id)) selected.remove(id) else selected.add(id)
    }
}
