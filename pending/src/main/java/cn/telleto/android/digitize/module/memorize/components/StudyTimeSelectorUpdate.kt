/*
 * Wraps studyTimeSelector in a callable object. It holds the current selection, word count, custom
 * limit and two callbacks, and invoke forwards all five positionally.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable

private class StudyTimeSelectorUpdate(
    private val studyTime: StudyTime,
    private val wordCount: Int,
    private val customLimit: Int?,
    private val onCustomChange: (Int) -> Unit,
    private val onStudyTimeChanged: (StudyTime) -> Unit
) {
    @Composable
    operator fun invoke() {
        studyTimeSelector(studyTime, wordCount, customLimit, onCustomChange, onStudyTimeChanged)
    }
}
