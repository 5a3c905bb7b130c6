package welderex.hub

import androidx.compose.runtime.snapshots.SnapshotStateMap

class ToggleMapEntryAction(
    private val enabled: Boolean,
    private val map: SnapshotStateMap<WordType, Boolean>,
    private val key: WordType
) : () -> Unit {
    override fun invoke() {
        // When disabled, the map is not written, so snapshot readers see no change.
        if (!enabled) return
        // A missing entry counts as true and therefore becomes false
        map[key] = !(map[key] ?: true)
    }
}
