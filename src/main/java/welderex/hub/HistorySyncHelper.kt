package welderex.hub

/** The history sync's log tag under the name the sync payload builder logs with ([HistorySync.tag]). */
object HistorySyncHelper {
    val TAG: String get() = HistorySync.tag
}
