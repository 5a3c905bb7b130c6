/*
 * Lazily splits input into the ranges between delimiter matches. nextMatchFinder gives the start
 * and length of the next delimiter from a search index, or null. Each range runs from the end of
 * the previous delimiter to the start of the next, the last to the end of input, and a positive
 * limit caps the range count.
 */
package welderex.hub

import java.util.NoSuchElementException
import kotlin.jvm.functions.Function2

class RegexMatchSequence(val input: CharSequence, val startIndex: Int, val limit: Int, val nextMatchFinder: Function2<CharSequence, Int, TypedPair<Int, Int>?>) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextSearchIndex = startIndex.coerceIn(0, input.length)
        // -1 means not yet computed, 0 means exhausted and 1 means nextItem holds a range; next
        // resets it to -1.
        var nextState = -1
        var nextItem: IntRange? = null
        var nextIndex = 0
        var lastIndex = nextSearchIndex

        fun calculateNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
                return
            }
            // With limit 2, the second call reaches the cap and returns the rest of the input as
            // the final range.
            if (limit > 0 && ++nextIndex >= limit || nextSearchIndex > input.length) {
                nextItem = lastIndex..input.lastIndex
                nextSearchIndex = -1
                nextState = 1
                return
            }
            val findDelimiter = nextMatchFinder(input, nextSearchIndex)
            if (findDelimiter == null) {
                nextItem = lastIndex..input.lastIndex
                nextSearchIndex = -1
                nextState = 1
                return
            } else {
                val (destIndex, delimiterLength) = findDelimiter
                nextItem = lastIndex until destIndex
                lastIndex = destIndex + delimiterLength
                // An empty delimiter would match at the same index forever, so the search steps
                // one past it.
                nextSearchIndex = lastIndex + if (delimiterLength == 0) 1 else 0
                nextState = 1
                return
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1) {
                calculateNext()
            }
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1) {
                calculateNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }
    }
}
