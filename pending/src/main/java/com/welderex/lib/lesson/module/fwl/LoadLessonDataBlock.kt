/*
 * Loads a lesson's data for the unit list screen. It makes sure the media client is connected,
 * runs the sequence load on the IO dispatcher, then refreshes the banner, title, analytics screen
 * name and toolbar colours.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadLessonDataBlock(
    private val activity: LessonUnitListActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.mediaClientLazy.value.apply {
            val client = connection
            // Connects only when there is no connection or its browser has dropped, so a connected
            // client is reused.
            if (client == null || !client.impl.browser.isConnected) {
                connect(StartMediaPlayServiceCallback(activity.viewModel))
            }
        }
        // Suspends until the inner block returns; the UI steps below then run on the caller's
        // dispatcher.
        withContext(Dispatchers.IO, LoadLessonDataInnerBlock(activity))
        activity.reloadBanner()

        // Missing chapter info gives an empty title and a screen name of only the prefix.
        activity.binding.titleText.text = activity.viewModel.chapterInfo?.title ?: ""
        activity.analyticsScreenBase =
            "app_41_" + (activity.viewModel.chapterInfo?.title ?: "")

        activity.toolbarColorController.refresh()
    }
}
