/*
 * Holds one textbook item, its shelf flag and three callbacks, and composes BookRecommendCard with
 * exactly those stored values each time Content runs.
 */
package cn.telleto.android.digitize.module.exam.ui

import androidx.compose.runtime.Composable
import welderex.hub.GradeRecommendItem

/**
 * 以相同参数重新组合教材推荐卡片
 */
class BookRecommendCardContent(
    private val item: GradeRecommendItem,
    private val isAddedToShelf: Boolean,
    private val onAddToShelf: () -> Unit,
    private val onRemoveFromShelf: () -> Unit,
    private val onItemClick: () -> Unit,
) {

    @Composable
    fun Content() {
        BookRecommendCard(item, isAddedToShelf, onAddToShelf, onRemoveFromShelf, onItemClick)
    }
}
