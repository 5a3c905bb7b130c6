package com.welderex.framework.repo.io.api

import welderex.hub.EventTracker

/**
 * State of the statistics labels shared by the label thread: logging switch, labels stored since
 * the last upload, upload status (1 paused, 2 allowed) and the prefix put before every label.
 */
object AppStatisticBuilder {
    const val labelRepo = EventTracker.tag

    var labelLogFlag: Boolean
        get() = EventTracker.logEnabled
        set(value) {
            EventTracker.logEnabled = value
        }

    var pendingLabelCount: Int
        get() = EventTracker.labelCount
        set(value) {
            EventTracker.labelCount = value
        }

    var uploadStatus: Int
        get() = EventTracker.appLabelStatus
        set(value) {
            EventTracker.appLabelStatus = value
        }

    val labelPrefix: String?
        get() = AnalyticsManager.devicePermissionTag
}
