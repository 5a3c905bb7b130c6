/*
 * Renders one word row of the paged list at a fixed index by passing the row's settings and
 * callbacks through to AppWordItemContent. When the permission-limit flag is set, rows from the
 * third position onward are drawn with a restricted look.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import cn.telleto.android.digitize.module.base.BaseViewModel
import welderex.hub.AppListWordModel

internal class AppWordItemSlot(
    private val lazyPagingItems: LazyPagingItems<AppListWordModel>,
    private val index: Int,
    private val shouldShowPermissionLimitOverlay: Boolean,
    private val searchKey: String,
    private val audioDrawableArr: IntArray,
    private val defShowMode: Int,
    private val onWordCoverRequest: (AppListWordModel) -> Unit,
    private val onItemClick: (Int) -> Unit,
    private val viewModel: BaseViewModel
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Reading through the LazyPagingItems get operator tells Paging which index is being
        // accessed, and the result is null while that position is an unloaded placeholder.
        val item = lazyPagingItems[index]
        // Only indices 0 and 1 stay normal, so with the flag on, index 2 is restricted and index 1
        // is not.
        val showRestrictedLook = shouldShowPermissionLimitOverlay && index >= 2

        // A placeholder row composes nothing until its data arrives.
        if (item != null) {
            AppWordItemContent(
                item = item,
                showRestrictedLook = showRestrictedLook,
                searchKey = searchKey,
                audioDrawableArr = audioDrawableArr,
                defShowMode = defShowMode,
                onWordCoverRequest = onWordCoverRequest,
                onItemClick = onItemClick,
                viewModel = viewModel,
            )
        }
    }
}
