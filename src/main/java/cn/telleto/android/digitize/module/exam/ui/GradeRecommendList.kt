/*
 * Fills a lazy list's LazyListScope with the recommendation rows for one mode: a leading spacer or
 * tip, one card per item with spacers between cards, and a trailing spacer. COURSE mode renders
 * CourseRecommendCard, and every other mode renders BookRecommendCard, whose shelf flag is read
 * from shelfState. A shelf change writes shelfState at once on the calling thread and updates
 * BookRecordStore in a coroutine on Dispatchers.IO launched from coroutineScope, so the card flips
 * before the store write finishes. shelfState can be filled beforehand by loadShelfState.
 */
package cn.telleto.android.digitize.module.exam.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.module.exam.pojo.GradeRecommendMode
import welderex.hub.BookRecordStore
import welderex.hub.GradeRecommendItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 分级推荐列表的内容：课程模式显示课程卡片，阅读模式显示教材卡片及其书架状态
 */
class GradeRecommendList(
    private val mode: GradeRecommendMode,
    private val items: List<GradeRecommendItem>,
    private val onItemClick: (GradeRecommendItem) -> Unit,
    private val shelfState: SnapshotStateMap<String, Boolean>,
    private val coroutineScope: CoroutineScope,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Only COURSE mode gets the 8dp top spacer, and READING mode starts with the tip row
        // instead.
        if (mode == GradeRecommendMode.COURSE) {
            listScope.item(
                key = "course_top_spacer",
            ) {
                Spacer(Modifier.height(8.dp))
            }
        }
        if (mode == GradeRecommendMode.READING) {
            listScope.item(key = "reading_tip") {
                Text(
                    text = "配置完成后系统会为您自动添加该教材",
                    fontSize = 14.sp,
                    lineHeight = 14.sp,
                    color = Color(0xFFFB6E6A),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 29.dp, end = 29.dp, top = 1.dp, bottom = 9.dp),
                )
            }
        }
        // With key = null the rows are keyed by position, not by item id.
        listScope.items(
            count = items.size,
            key = null,
        ) { index ->
            val item = items[index]
            if (mode == GradeRecommendMode.COURSE) {
                CourseRecommendCard(item, {
                    onItemClick.invoke(item)
                })
            } else {
                // The snapshot map is read during composition, so a later write to
                // shelfState[item.id] recomposes this card; an id with no entry counts as not
                // added.
                val isAddedLambda = { shelfState[item.id] ?: false }
                // The map is set to true before the launched store write runs, so the UI does not
                // wait for the IO work.
                val onAddToShelf = {
                    coroutineScope.launch(Dispatchers.IO) {
                        BookRecordStore.addToCollection(item.id)
                    }
                    shelfState[item.id] = true
                }
                // This mirrors onAddToShelf: it marks the book false immediately and removes it
                // from the collection on IO.
                val onRemoveFromShelf = {
                    coroutineScope.launch(Dispatchers.IO) {
                        BookRecordStore.removeFromCollection(item.id)
                    }
                    shelfState[item.id] = false
                }
                // The remove callback is passed as onShelfClick, and an item click hands the item
                // itself to onItemClick.
                BookRecommendCard(
                    item = item,
                    added = isAddedLambda(),
                    onAdd = onAddToShelf,
                    onShelfClick = onRemoveFromShelf,
                    onClick = {
                        onItemClick.invoke(item)
                    },
                )
            }
            // Spacers go only between cards. With 3 items, indices 0 and 1 each get one (12dp in
            // COURSE mode, 16dp otherwise) and index 2 gets none; each spacer sits inside the same
            // lazy item as its card.
            if (index < items.lastIndex) {
                val spacing = if (mode == GradeRecommendMode.COURSE) 12.dp else 16.dp
                Spacer(Modifier.height(spacing))
            }
        }

        // The trailing 8dp spacer is added in every mode, even when items is empty.
        listScope.item(
            key = "bottom_spacer",
        ) {
            Spacer(Modifier.height(8.dp))
        }
    }
}
