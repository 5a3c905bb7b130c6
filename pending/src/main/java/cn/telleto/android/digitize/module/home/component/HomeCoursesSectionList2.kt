/*
 * Passes every argument unchanged and in the same order to the HomeCoursesSectionList overload
 * that takes a modifier, a list state and a latest level.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo
import welderex.hub.DisplaySection

/**
 * The callee's parameters must follow this order, with onModuleClick before isCourseAuthorize.
 */
@Composable
internal fun HomeCoursesSectionList2(
    modifier: Modifier,
    sections: List<DisplaySection>,
    limitedAuthorizeMap: Map<String, Boolean>,
    listState: LazyListState,
    latestLevel: String,
    onModuleClick: (HomeModuleIntroInfo, RecommendTodayInfo?) -> Unit,
    isCourseAuthorize: (HomeModuleIntroInfo) -> Boolean,
) = HomeCoursesSectionList(modifier, sections, limitedAuthorizeMap, listState, latestLevel, onModuleClick,
    isCourseAuthorize)
