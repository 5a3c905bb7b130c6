/*
 * Suspend block that returns whether the current lesson is subscribed, by reading the lesson id
 * from the activity's view model and asking the callback.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import welderex.hub.PurchaseInfo
import welderex.hub.SubscriptionChecker
import kotlinx.coroutines.CoroutineScope

internal class IsSubscribeBlock(
    private val callback: PurchaseInfo,
    private val activity: LessonUnitListActivity,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // The cast throws ClassCastException if the given PurchaseInfo does not also implement
        // SubscriptionChecker.
        return (callback as SubscriptionChecker).isSubscribed(activity.viewModel.lessonId)
    }
}
