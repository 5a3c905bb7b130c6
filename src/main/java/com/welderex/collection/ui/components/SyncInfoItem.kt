/*
 * Shows syncTs through SyncInfo only outside edit mode; in edit mode the item composes nothing, so
 * the row disappears.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/** 同步信息行，仅在非编辑模式下显示。 */
internal class SyncInfoItem(
    private val isEditMode: Boolean,
    private val syncTs: String
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        if (!isEditMode) {
            SyncInfo(syncTs)
        }
    }
}
