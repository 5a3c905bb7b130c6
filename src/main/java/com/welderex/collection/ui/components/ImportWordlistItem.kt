/*
 * Draws the import-wordlist button card, passing onInport straight through as the click handler
 * along with the edit-mode flag.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

/** “导入词表”按钮卡片。 */
internal class ImportWordlistItem(
    private val onInport: () -> Unit,
    private val isEditMode: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        AddButton("导入词表", onInport, isEditMode)
    }
}
