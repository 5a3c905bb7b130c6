/*
 * Exposes wall-clock time in epoch milliseconds as a function, read fresh on each call.
 */
package welderex.hub

object ClockHolder {

    val clock: () -> Long = { System.currentTimeMillis() }
}
