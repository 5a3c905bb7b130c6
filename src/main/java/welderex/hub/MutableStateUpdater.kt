/*
 * Writes each chosen StudyTimeOption into the given Compose state, so its readers recompose.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class MutableStateUpdater(private val state: MutableState<StudyTimeOption>):
    (StudyTimeOption) -> Unit {
    override fun invoke(it: StudyTimeOption) {
        state.value = it
    }
}
