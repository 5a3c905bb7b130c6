package welderex.hub

import android.content.Context
import android.os.HandlerThread

/**
 * Statistics labels: each tracked event becomes one label ("<prefix><name>"), handed to the
 * label thread ([LabelUploadHandler]) which stores it and uploads the stored labels in batches.
 */
object EventTracker {
    const val tag = "AppLabel"
    const val EVENT_KEY = "app_event"

    @JvmField
    var logEnabled = false

    /** Labels stored since the last upload. */
    @JvmField
    var labelCount = 0

    /** 1 = uploads paused, 2 = uploads allowed (set by messages 1030/1031). */
    @JvmField
    var appLabelStatus = 0

    /** 1 = app in the foreground state of the label uploads, 2 = background. */
    @JvmField
    var appLogStatus = 1

    @JvmField
    val taskHandlerThread: HandlerThread = HandlerThread("app_label_thread").apply { start() }

    @JvmField
    val taskHandler: LabelUploadHandler = LabelUploadHandler(taskHandlerThread.looper)

    /** The same tracker, for callers that reach it through a holder. */
    @JvmField
    val holder = Holder()

    class Holder {
        fun getInstance(): EventTracker = EventTracker
    }

    val instance: EventTracker
        @JvmName("tracker") get() = this

    val mainTKR: EventTracker
        get() = this

    @JvmStatic
    fun getInstance(): EventTracker = this

    /** Stores one label; empty labels are dropped. */
    @JvmStatic
    fun track(label: String?) {
        if (label.isNullOrEmpty()) return
        if (!taskHandlerThread.isAlive) return
        taskHandler.sendMessage(taskHandler.obtainMessage(101, label))
    }

    /** Stores the label "<prefix><name>". */
    @JvmStatic
    fun track(name: String?, prefix: String?) = track((prefix ?: "") + (name ?: ""))

    @JvmStatic
    fun track(context: Context?, name: String?, prefix: String?) = track(name, prefix)

    @JvmStatic
    fun event(name: String?, prefix: String?) = track(name, prefix)

    @JvmStatic
    fun event(client: Any?, name: String?, prefix: String?) = track(name, prefix)

    @JvmStatic
    fun logEvent(name: String?, prefix: String?) = track(name, prefix)

    @JvmStatic
    fun trackPrefixedEvent(name: String?, prefix: String?) = track(name, prefix)

    fun trackEvent(label: String?) = track(label)

    fun trackEvent(name: String?, prefix: String?) = track(name, prefix)

    fun trackTitleEvent(title: String?, prefix: String?) = track(title, prefix)

    fun onEvent(label: String?) = track(label)

    fun onEvent(name: String?, prefix: String?) = track(name, prefix)

    fun execute(name: String?, prefix: String?) = track(name, prefix)

    fun logPage(name: String?, prefix: String?) = track(name, prefix)

    fun report(label: String?) = track(label)

    fun reportUnionMediaClick(name: String?, prefix: String?) = track(name, prefix)
}
