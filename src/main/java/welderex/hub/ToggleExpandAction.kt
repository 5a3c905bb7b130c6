package welderex.hub

import androidx.compose.runtime.snapshots.SnapshotStateMap

/** Flips whether the suggestions of [key] are expanded (a missing entry counts as expanded, as in AppBaseCards). */
class ToggleExpandAction(
    private val expandedMap: SnapshotStateMap<WordType, Boolean>,
    private val key: WordType
) : () -> Unit {
    override fun invoke() {
        expandedMap[key] = !(expandedMap[key] ?: true)
    }
}
