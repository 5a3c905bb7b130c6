/*
 * Walks a progression from first to last by step and yields last itself as the final value.
 */
package welderex.hub

import java.util.NoSuchElementException

class LongRangeIterator(first: Long, private val last: Long, private val step: Long) : LongIterator() {
    /**
     * An empty range, for example first 5, last 1, step 1, starts exhausted with next set to last.
     */
    private var inRange = if (step > 0) first <= last else first >= last
    private var next = if (inRange) first else last

    override fun hasNext(): Boolean = inRange

    override fun nextLong(): Long {
        val value = next
        // Iteration ends on reaching last, which requires last to be reachable from first in whole
        // steps.
        if (value == last) {
            if (!inRange) throw NoSuchElementException()
            inRange = false
        }
        else {
            next += step
        }
        return value
    }
}
