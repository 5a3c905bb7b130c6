/*
 * Groups a scroll state with its coroutine scope and an optional pending index.
 */
package welderex.hub

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class ScrollStateHolder2(
        val scrollState: ScrollState,
        val coroutineScope: CoroutineScope
) {
    var pendingIndex: Int? = null
}
