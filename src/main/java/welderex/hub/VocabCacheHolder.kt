package welderex.hub

import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb

/**
 * The word-learning store's holder as the word lists reach it (WordIndexAdapter, CreateReviewPlanPopup,
 * CollectionReviewViewModelGetDataLocal): its log tag, the learning database and the shared instance.
 */
object VocabCacheHolder {
    const val TAG = "VocabCacheHolder"

    /** The learning records (table_learning_info) the review plans count. */
    val reviewLearningDb: ReviewLearningDb get() = ReviewLearningDb

    /** The shared holder; callers check it before filtering by learned words. */
    @JvmStatic
    val instance: VocabCacheHolder? get() = this
}
