package welderex.hub

/**
 * Turns a System.nanoTime reading into the time SystemNanoClock reports.
 */
interface ClockSource {
    fun convert(nanos: Long): Long
}
