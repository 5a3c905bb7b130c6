package welderex.hub

/** Records one use of a reading feature as a statistics label "<prefix><uwid>". */
object DbParamUtil {
    @JvmStatic
    fun record(kind: String, uwid: String?, prefix: String) {
        EventTracker.track(uwid, prefix)
    }
}
