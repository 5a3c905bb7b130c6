package welderex.hub

/**
 * Turns a System.nanoTime reading into the time SystemNanoClock reports (missing from the tree).
 */
interface ClockSource {
    fun convert(nanos: Long): Long
}
