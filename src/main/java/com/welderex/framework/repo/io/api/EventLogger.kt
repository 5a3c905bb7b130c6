package com.welderex.framework.repo.io.api

import android.content.Context
import android.os.HandlerThread
import welderex.hub.EventTracker

/**
 * Statistics events of the app: each event becomes the label "<prefix><name>" handed to the label
 * tracker, which stores it in table_framework_aus_0000 and uploads it with the others.
 */
object EventLogger {

    val repoStringLazy: Lazy<Any> = lazy { EventTracker.tag }

    val repoThreadLazy: Lazy<Any> = lazy { HandlerThread("app_label_repo").apply { start() } }

    val repoServiceLazy: Lazy<Any> = lazy { AppLabelHandler((repoThreadLazy.value as HandlerThread).looper) }

    val instanceLazy: Lazy<EventLogger> = lazy { this }

    val instance: EventLogger
        @JvmName("instanceValue") get() = this

    @JvmStatic
    fun getInstance(): EventLogger = this

    @JvmStatic
    fun getRepoInstance(): EventLogger = this

    /** Stores [label] with the time [time] (server clock, ms). */
    @JvmStatic
    fun recordAusEvent(time: Long, label: String?) = welderex.hub.EventLogger.recordAusEvent(time, label)

    /**
     * Records an event given as (name, prefix); callers also pass (prefix, name), recognised by the
     * "app_" prefix of the event codes.
     */
    @JvmStatic
    fun logEvent(first: String?, second: String?) {
        if (first != null && first.startsWith("app_")) EventTracker.track(second, first)
        else EventTracker.track(first, second)
    }

    /** Records [name] under [prefix]; [eventKey] names the event family only. */
    @JvmStatic
    fun logEvent(eventKey: String?, name: String?, prefix: String?) = EventTracker.track(name, prefix)

    @JvmStatic
    fun onEvent(context: Context?, label: String?) = EventTracker.track(label)

    @JvmStatic
    fun sendOpstat(name: String?, prefix: String?) = EventTracker.track(name, prefix)

    fun log(name: String?, prefix: String?) = EventTracker.track(name, prefix)

    fun report(name: String?, prefix: String?) = EventTracker.track(name, prefix)

    /** Records the check-in camp (bdc) event [label], as the camp clock-in request does. */
    fun reportBdcLog(label: String?) = EventTracker.track(label)
}
