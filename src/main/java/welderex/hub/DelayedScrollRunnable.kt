package welderex.hub

/**
 * UserReviewIndexActivity's delayed "scroll to the selected page" (定位到选中的分页) under the name it
 * posts: the same job as ScrollToSelectedRunnable.
 */
typealias DelayedScrollRunnable = ScrollToSelectedRunnable
