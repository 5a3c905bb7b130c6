package welderex.hub

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Holds a [ScrollState], a [CoroutineScope] and an optional index.
 */
class ScrollSyncState(
    val scrollState: ScrollState,
    val coroutineScope: CoroutineScope,
) {
    /**
     * Null means no index has been set.
     */
    var scrollIndex: Int? = null
}
