/*
 * Builds the rows of a lazy list of the user's joined courses. Because the class is itself a
 * LazyListScope builder function, calling it on a scope adds the rows. When a latest level is
 * present, it first adds a grading bar that carries the lessons recommended for that level, then
 * one course card for each joined item. Authorization, selection state and every click are read
 * from constructor values and reported through callbacks, so the class never stores or changes
 * state of its own.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import welderex.hub.GradeRecommendItem

/**
 * Every property is fixed at construction, so a new instance is needed whenever any input changes;
 * invoke only reads them.
 */
private class HomeCoursesMyListContent(
    private val latestLevel: String?,
    private val joinedItems: List<HomeModuleInfo.HomeModuleIntroInfo>,
    private val allLessons: List<HomeModuleInfo.HomeModuleIntroInfo>,
    private val onGradeBarClick: (List<GradeRecommendItem>) -> Unit,
    private val isCourseAuthorize: (HomeModuleInfo.HomeModuleIntroInfo) -> Boolean,
    private val limitedAuthorizeMap: Map<String, Boolean>,
    private val onModuleClick: (Int, HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    private val isManageMode: Boolean,
    private val selectedDtypes: Set<String>,
    private val onSelectionChange: (Set<String>) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val level = latestLevel
        // A null or blank level adds no bar, and the list starts directly with the joined courses.
        if (!level.isNullOrBlank()) {
            // The fixed key gives the bar a stable identity across recompositions, separate from
            // the dtype-based keys of the course rows.
            scope.item(key = "grading_level_bar") {
                // Lessons whose level list contains the latest graded level
                val recommendBooks = allLessons
                    .filter { it.level?.contains(level) == true }
                    .map { info ->
                        GradeRecommendItem(
                            info.dtype.orEmpty(),
                            info.title.orEmpty(),
                            info.subtitle,
                            info.coverRes,
                            info.levelTag,
                            info.guide,
                            info.improve,
                            "开始提升",
                            grant = info.grant,
                            dtype = info.dtype,
                        )
                    }
                // Only the exact text K1-K3, in any letter case, gets the fallback slogan, a no-op
                // click and no chevron; "k1-k3" matches, "K1" does not.
                val isK1K3 = level.equals("K1-K3", ignoreCase = true)
                GradingLevelBar(
                    levelText = level,
                    slogan = if (isK1K3) {
                        "暂未匹配到推荐书单，你可以自由阅读感兴趣的内容"
                    } else {
                        "为你定制的专属课程已更新"
                    },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    onClick = if (isK1K3) {
                        {}
                    } else {
                        { onGradeBarClick(recommendBooks) }
                    },
                    showTrailingChevron = !isK1K3,
                )
            }
        }

        // Compose requires distinct keys within one list, so joinedItems must not repeat a
        // non-null dtype; an item with a null dtype falls back to its hash code.
        scope.itemsIndexed(
            items = joinedItems,
            key = { _, item -> item.dtype ?: item.hashCode().toString() },
        ) { index, item ->
            // A limited-authorization entry for the dtype takes precedence over the general check
            val isAuthorized = (item.dtype?.let { limitedAuthorizeMap[it] }
                ?: isCourseAuthorize(item))
            // An empty or null dtype switches selection off for that card: isSelected is false and
            // toggling does nothing.
            val dtype = item.dtype.orEmpty()
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
                HomeCourseCard(
                    item = item,
                    isAuthorized = isAuthorized,
                    onClick = onModuleClick,
                    isManageMode = isManageMode,
                    isSelected = dtype.isNotEmpty() && selectedDtypes.contains(dtype),
                    onToggleSelect = {
                        if (dtype.isNotEmpty()) {
                            // The toggle works on a copy, so selectedDtypes itself is not mutated
                            // and the caller must pass the returned set back. For example,
                            // toggling "B" in {"A","B"} reports {"A"}, and toggling "C" reports
                            // {"A","B","C"}.
                            val updated = selectedDtypes.toMutableSet()
                            if (updated.contains(dtype)) updated.remove(dtype) else updated.add(dtype)
                            onSelectionChange(updated)
                        }
                    }
                )
                // Dividers go only between cards: with three items, one follows index 0 and one
                // follows index 1, and none follows the last.
                if (index != joinedItems.lastIndex) {
                    // The padding comes after height and before background, so the spacer keeps
                    // the full width and its 3dp height, while the gray is drawn inset 16dp from
                    // each side.
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(3.dp)
                            .padding(horizontal = 16.dp, vertical = 0.dp)
                            .background(Color(0xFFF1F1F1))
                    )
                }
            }
        }
    }
}
