/*
 * Reports elapsed time by passing System.nanoTime() through the clock source's convert.
 */
package welderex.hub

class SystemNanoClock(
    private val clock: ClockSource,
    name: String
) : NamedMetric(name, true) {

    override fun elapsedTime(): Long = clock.convert(System.nanoTime())
}
