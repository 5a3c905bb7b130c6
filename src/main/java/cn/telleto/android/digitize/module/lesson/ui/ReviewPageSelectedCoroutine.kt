/*
 * Suspends for 600 ms and does nothing else; the review index screen launches it on each page
 * selection.
 */
package cn.telleto.android.digitize.module.lesson.ui

import kotlinx.coroutines.delay

suspend fun ReviewPageSelectedCoroutine(activity: UserReviewIndexActivity) {
    delay(600L)
}
