/*
 * Keeps a Compose snapshot list of selected words in step with selection changes. Selecting adds a
 * non-null word without checking for duplicates, and deselecting removes one matching entry.
 */
package welderex.hub

import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlin.jvm.internal.Lambda

class SearchHistoryToggleLambda(
    val selectedWords: SnapshotStateList<String>
) : Lambda<Unit>(2), Function2<Boolean, String?, Unit> {

    override fun invoke(selected: Boolean, word: String?) {
        if (selected) {
            word?.let { selectedWords.add(it) }
        } else {
            selectedWords.remove(word)
        }
    }
}
