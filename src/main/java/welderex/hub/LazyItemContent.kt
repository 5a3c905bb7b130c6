/*
 * Renders the course card at index, which must lie inside items. For dtype "5116" the marker
 * follows the view model's isModuleAuthorized state, so this item recomposes when it changes;
 * other dtypes use dtype5116.
 */
package welderex.hub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo

@Composable
internal fun LazyItemScope.LazyItemContent(
    index: Int,
    items: List<HomeModuleInfo.HomeModuleIntroInfo>,
    viewModel: HomeCoursesViewModel,
    dtype5116: Boolean,
    onItemClick: (info: HomeModuleInfo.HomeModuleIntroInfo, recommend: RecommendTodayInfo?) -> Unit,
) {
    val item = items[index]
    val readResourceLevel by viewModel.isModuleAuthorized
    HomeCourseCard(
        course = item,
        hideMarker = when (item.dtype) {
            "5116" -> readResourceLevel
            else -> dtype5116
        },
        onClick = onItemClick
    )
}
