package cn.telleto.android.digitize.module.home.component

import kotlinx.coroutines.CoroutineScope

// Falls back to the first section when the selected key is no longer among the headers.
internal class SelectFirstSectionEffect(
    private val sections: androidx.compose.runtime.snapshots.SnapshotStateList<welderex.hub.SectionHeader>,
    private val headerIndexMap: Map<String, Int>,
    private val selectedSectionKey: androidx.compose.runtime.MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no sections there is no first key to fall back to, so the selected key stays as it
        // is.
        val firstKey = sections.firstOrNull()?.key ?: return
        // A key still present in headerIndexMap is kept, even if it is not the first.
        if (!headerIndexMap.containsKey(selectedSectionKey.value)) {
            selectedSectionKey.value = firstKey
        }
    }
}
