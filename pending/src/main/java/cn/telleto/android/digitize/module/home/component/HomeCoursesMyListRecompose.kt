/*
 * Holds the arguments for HomeCoursesMyList in a class instance that can be created outside
 * composition and called later. The @Composable invoke passes every stored value on by name and
 * unchanged, so the instance adds no state or logic of its own.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import welderex.hub.GradeRecommendItem

/**
 * All values are fixed at construction, so a new instance is needed for any changed input,
 * including a new selection or manage-mode flag.
 */
private class HomeCoursesMyListRecompose(
    private val modifier: Modifier,
    private val joinedItems: List<HomeModuleInfo.HomeModuleIntroInfo>,
    private val allLessons: List<HomeModuleInfo.HomeModuleIntroInfo>,
    private val latestLevel: String?,
    private val limitedAuthorizeMap: Map<String, Boolean>,
    private val listState: LazyListState,
    private val onGotoCourses: () -> Unit,
    private val onGradeBarClick: (List<GradeRecommendItem>) -> Unit,
    private val isManageMode: Boolean,
    private val selectedDtypes: Set<String>,
    private val onSelectionChange: (Set<String>) -> Unit,
    private val onModuleClick: (Int, HomeModuleInfo.HomeModuleIntroInfo) -> Unit,
    private val isCourseAuthorize: (HomeModuleInfo.HomeModuleIntroInfo) -> Boolean,
) {
    @Composable
    operator fun invoke() {
        HomeCoursesMyList(
            modifier = modifier,
            joinedItems = joinedItems,
            allLessons = allLessons,
            latestLevel = latestLevel,
            limitedAuthorizeMap = limitedAuthorizeMap,
            listState = listState,
            onGotoCourses = onGotoCourses,
            onGradeBarClick = onGradeBarClick,
            isManageMode = isManageMode,
            selectedDtypes = selectedDtypes,
            onSelectionChange = onSelectionChange,
            onModuleClick = onModuleClick,
            isCourseAuthorize = isCourseAuthorize,
        )
    }
}
