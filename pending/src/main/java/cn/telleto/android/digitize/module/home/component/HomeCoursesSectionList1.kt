/*
 * Adds the home course list to an enclosing lazy list by turning each display section into a
 * spacer, a header and one card item per module. Each card works out its own authorization and
 * draws a gray divider below it, except for the last card in its section.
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
import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo
import welderex.hub.DisplaySection

/**
 * LazyList 内部渲染：sectionHeader + section 下课程 items
 * 含课程 item 间 3dp 浅灰分割线
 */
internal fun LazyListScope.HomeCoursesSectionList(
    displaySections: List<DisplaySection>,
    limitedAuthorizeMap: Map<String, Boolean>,
    isCourseAuthorize: (HomeModuleIntroInfo) -> Boolean,
    onModuleClick: (HomeModuleIntroInfo, RecommendTodayInfo?) -> Unit,
) {
    // The spacer_ and header_ prefixes keep the two extra rows of one section from sharing a key.
    displaySections.forEachIndexed { sectionIndex, section ->
        // section 间间隔
        if (sectionIndex > 0) {
            item(key = "spacer_${section.key}") { HomeCoursesSectionSpacer() }
        }
        item(key = "header_${section.key}") {
            HomeCoursesSectionHeader(
                sectionKey = section.key,
                title = section.title,
            )
        }
        // Each card's key is its dtype, or its hashCode as a string when dtype is null.
        itemsIndexed(
            items = section.modules,
            key = { _, item -> item.dtype ?: item.hashCode().toString() }
        ) { eleIndex, moduleInfo ->
            // 限时授权优先，没有记录时再按课程授权判断
            val isAuthorize = moduleInfo.dtype?.let { limitedAuthorizeMap[it] } ?: isCourseAuthorize(moduleInfo)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                HomeCourseCard(
                    element = moduleInfo,
                    isAuthorize = isAuthorize,
                    onModuleClick = onModuleClick,
                )
                // With three modules lastIndex is 2, so dividers follow indices 0 and 1 only.
                if (eleIndex != section.modules.lastIndex) {
                    // Padding comes after height and before background, so the bar stays 3dp tall
                    // while its gray is inset 16dp on each side.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(3.dp)
                            .padding(horizontal = 16.dp)
                            .background(Color(0xFFF1F1F1))
                    )
                }
            }
        }
    }
}
