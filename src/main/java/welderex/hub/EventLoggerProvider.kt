package welderex.hub

/** Gives the statistics tracker ([EventTracker]) to code that logs page and click events. */
object EventLoggerProvider {
    @JvmStatic
    fun getInstance(): EventTracker = EventTracker

    @JvmStatic
    fun getRepoInstance(): EventTracker = EventTracker
}
