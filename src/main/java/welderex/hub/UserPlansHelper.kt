package welderex.hub

/** Plan checks of the review page: a check-in camp book keeps its plan and quiz settings fixed. */
object UserPlansHelper {
    /** True for a check-in camp book (its review plan is the camp's). */
    @JvmStatic
    fun isMultiMode(bookId: String?): Boolean = CheckInReviewPlanner.isIndexInReviewList(bookId)
}
