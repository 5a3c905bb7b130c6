/*
 * Pairs a ScrollState with a coroutine scope to drive it; pendingIndex starts null.
 */
package welderex.hub

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class ScrollStateHolder(
    val scrollState: ScrollState,
    val coroutineScope: CoroutineScope
) {
    var pendingIndex: Int? = null
}
