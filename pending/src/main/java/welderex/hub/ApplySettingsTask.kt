/*
 * Applies peer settings to an Http2Connection. Under the writer lock and then the connection lock,
 * it merges the settings over the stored peer settings, stores the result, queues a
 * SettingsListenerTask with it and writes the acknowledgement. Afterwards it shifts each stream's
 * writeBytesMaximum by the change in initial window size.
 */
package welderex.hub

import java.io.IOException

/**
 * ApplySettingsTask 修改远程对等方的设置。
 */
class ApplySettingsTask(
    name: String,
    @JvmField val reader: Http2Connection.Reader,
    @JvmField val settings: Settings,
) : NamedMetric(name, true) {

    @JvmField
    val replaceSettings = false

    override fun elapsedTime(): Long {
        var newSettings = settings
        val newPeerSettings = ValueHolder<Settings>()
        val connection = reader.connection
        val delta: Long
        val streamsToNotify: Array<Http2Stream>?
        synchronized(connection.writer) {
            synchronized(connection) {
                val previousSettings = connection.peerSettings
                // replaceSettings is always false, so new values are always merged over the
                // previous ones.
                if (!replaceSettings) {
                    // 合并旧设置与新设置
                    val merged = Settings()
                    merged.merge(previousSettings)
                    merged.merge(newSettings)
                    newSettings = merged
                }
                newPeerSettings.value = newSettings
                // Example: a window going from 1000 to 3000 gives delta 2000; going back gives
                // -2000.
                delta = newSettings.initialWindowSize().toLong() - previousSettings.initialWindowSize()
                // The streams are copied under the lock so they can be walked after both locks are
                // released.
                streamsToNotify = if (delta != 0L && connection.streams.isNotEmpty()) {
                    connection.streams.values.toTypedArray()
                } else {
                    null
                }
                connection.peerSettings = newSettings
                connection.settingsListenerQueue.schedule(
                    SettingsListenerTask(" onSettings" + connection.connectionName, connection, newPeerSettings),
                    0L
                )
            }
            try {
                connection.writer.applyAndAckSettings(newSettings)
            } catch (e: IOException) {
                // A failed write fails the connection instead of throwing, and the stream
                // adjustment below still runs.
                connection.failConnection(e)
            }
        }
        if (streamsToNotify != null) {
            for (stream in streamsToNotify) {
                synchronized(stream) {
                    stream.writeBytesMaximum += delta
                    // Only a larger window wakes threads waiting on the stream.
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return -1L
    }
}
