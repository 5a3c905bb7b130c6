/*
 * Plan-change callback that reloads unit info for the fragment's own bookId and posts that id to
 * the loading state.
 */
package cn.telleto.android.digitize.module.lesson.ui

class SetListenersPlanChanged(val split: StudyReviewFragmentSplit) : (String, Boolean) -> Unit {
    override operator fun invoke(planBookId: String, isBind: Boolean) {
        split.indexViewModel.loadUnitInfo(split.bookId)
        split.appScopeModel?.loadingState?.postValue(split.bookId)
    }
}
