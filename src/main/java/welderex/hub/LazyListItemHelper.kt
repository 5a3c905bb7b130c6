package welderex.hub

import androidx.compose.foundation.lazy.LazyListItemInfo

object LazyListItemHelper {
    // No key is resolved for the item; always null.
    fun key(info: LazyListItemInfo): Any? = null
}
