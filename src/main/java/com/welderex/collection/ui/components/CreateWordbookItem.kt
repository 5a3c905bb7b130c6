/*
 * Draws the add-wordbook button card, which calls onCreateNew with the stored type when tapped.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** “添加单词本”按钮卡片。 */
internal class CreateWordbookItem(
    private val onCreateNew: (Int) -> Unit,
    private val type: Int,
    private val isEditMode: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The click lambda is rebuilt only when onCreateNew or type changes, so recompositions
        // reuse the same instance.
        val createOnClick = remember(onCreateNew, type) { { onCreateNew(type) } }
        AddButton(
            text = "添加单词本",
            onClick = createOnClick,
            isEditMode = isEditMode
        )
    }
}
