/*
 * Wraps studyTimeOptions in a callable object. The constructor captures the selection, word count,
 * custom limit and both callbacks, and invoke passes them on unchanged and in order.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable

private class StudyTimeOptionsUpdate(
    private val studyTime: StudyTime,
    private val wordCount: Int,
    private val customLimit: Int?,
    private val onCustomChange: (Int) -> Unit,
    private val onStudyTimeChanged: (StudyTime) -> Unit
) {
    @Composable
    operator fun invoke() {
        studyTimeOptions(studyTime, wordCount, customLimit, onCustomChange, onStudyTimeChanged)
    }
}
