/*
 * Zero-argument callback that reloads the fragment's unit info through refreshData.
 */
package cn.telleto.android.digitize.module.lesson.ui

class RefreshReviewCallback(val split: StudyReviewFragmentSplit) : () -> Unit {
    override operator fun invoke() {
        split.refreshData(true)
    }
}
