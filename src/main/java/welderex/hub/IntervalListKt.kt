/*
 * Calls IntervalList's forEach over the given range, by default index 0 through size - 1.
 */
package welderex.hub

import androidx.compose.foundation.lazy.layout.IntervalList

fun IntervalList<*>.forEach(
    startIndex: Int = 0,
    endIndex: Int = this.size - 1,
    block: (Any?) -> Unit
) = forEach(
    startIndex,
    endIndex,
    block
)
