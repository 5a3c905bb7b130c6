/*
 * Splits input.source lazily into the ranges lying between successive matches found by
 * input.operation, in the way a split by delimiter works. hasNext and next share state. calcNext
 * fills currentRange and sets state to 1, or sets it to 0 once nothing is left. next then resets
 * state to -1, so the following call computes a fresh range. When no further match exists, the
 * tail from currentStart to the end is yielded once and nextSearchIndex becomes -1.
 */
package welderex.hub

import kotlin.NoSuchElementException

class DelimitedRangeIterator(val input: ModalSequence) : Iterator<IntRange> {

    private var currentStart = 0

    private var nextSearchIndex = 0.coerceIn(0, input.source.length)

    private var currentRange: IntRange? = null

    // May be 0 -> None, 1 -> Next exists, -1 -> Not calculated.
    private var state = -1

    private fun calcNext() {
        val c = input.source
        nextSearchIndex.let { nextIndex ->
            currentRange = if (nextIndex < 0) { // No more ranges.
                state = 0
                currentRange = null
                return
            } else if (nextIndex > c.length) {
                IntRange(currentStart, c.lastIndex).also { nextSearchIndex = -1 } // Last range yet.
            } else {
                input.operation(c, nextIndex)?.let { (match, length) ->
                    (currentStart until match).also {
                        currentStart = match + length
                        // A zero-length match would otherwise be found again at the same spot
                        // forever, so the search skips one position. For example, a match at 3
                        // with length 0 gives currentStart 3 and the next search starts at 4.
                        nextSearchIndex = currentStart + (if (length == 0) 1 else 0)
                    }
                } ?: IntRange(currentStart, c.lastIndex).also { nextSearchIndex = -1 } // Last range yet.
            }
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) calcNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) calcNext()
        if (state == 0) throw NoSuchElementException()
        val result = currentRange as IntRange
        currentRange = null
        state = -1
        return result
    }

}
