package cn.telleto.android.digitize.module.lesson.ui

/**
 * Step: load review list for [token] on [activity].
 */
class UserReviewLoadCoroutine(val activity: UserReviewIndexActivity, val token: String) {

    /**
     * Invoke the coroutine entry.
     */
    suspend fun run() {
        // The token is passed on unchanged; an empty token is not checked here.
        activity.loadReviewIndexes(token)
    }
}
