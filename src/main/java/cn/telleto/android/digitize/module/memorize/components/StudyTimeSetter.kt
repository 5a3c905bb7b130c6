/*
 * Wraps a MutableState<StudyTime> as a callback that writes each StudyTime it receives into that
 * state.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.MutableState

class StudyTimeSetter(private val studyTime: MutableState<StudyTime>) : (StudyTime) -> Unit {
    override fun invoke(it: StudyTime) {
        studyTime.value = it
    }
}
