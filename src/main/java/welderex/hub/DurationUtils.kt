package welderex.hub

/**
 * Durations as the study pages show them.
 */
object DurationUtils {
    /** [millis] as a count and its unit (天, 小时, 分钟 or 秒), as Long.formatDuration gives it. */
    @JvmStatic
    fun formatDuration(millis: Long): TypedPair<Long, String> = millis.formatDuration()
}
