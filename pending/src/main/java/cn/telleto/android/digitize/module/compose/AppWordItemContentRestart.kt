/*
 * Captures every argument of AppBaseCards.AppWordItemContent as private fields and forwards them
 * unchanged when invoke runs.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.module.base.BaseViewModel
import welderex.hub.AppListWordModel

private class AppWordItemContentRestart(
    private val item: AppListWordModel,
    private val isBlurred: Boolean,
    private val searchKey: String,
    private val audioDrawableArr: IntArray?,
    private val defShowMode: Int,
    private val onWordCoverRequest: (AppListWordModel) -> Int?,
    private val onItemClick: (AppListWordModel) -> Unit,
    private val viewModel: BaseViewModel
) {
    /**
     * invoke is composable, so it can only run inside a composition. The fields are fixed at
     * construction, so each call draws the same item with the same callbacks and view model.
     */
    @Composable
    fun invoke() {
        AppBaseCards.AppWordItemContent(
            item = item,
            isBlurred = isBlurred,
            searchKey = searchKey,
            audioDrawableArr = audioDrawableArr,
            defShowMode = defShowMode,
            onWordCoverRequest = onWordCoverRequest,
            onItemClick = onItemClick,
            viewModel = viewModel
        )
    }
}
