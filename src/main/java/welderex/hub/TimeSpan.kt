/*
 * Holds a start value and an end value as read-only Long properties.
 */
package welderex.hub

class TimeSpan(val startMillis: Long, val endMillis: Long, flags: Int)
