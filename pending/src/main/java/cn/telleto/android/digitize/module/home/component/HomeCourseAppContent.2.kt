/*
 * Shows the home course area as a column whose content depends on the selected top tab. On the
 * Courses tab it shows segment tabs above a sectioned course list, and on any other tab it shows
 * the list of joined items. All state comes in through the constructor, so the caller owns it;
 * this class reads it while composing and writes to it from click callbacks. Tapping a segment
 * cancels any running programmatic scroll and raises a request id. It then launches a coroutine
 * that animates the course list to that segment's header while a flag marks the scroll as coming
 * from a segment tap.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import welderex.hub.CourseSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor takes state holders rather than plain values. Reading their value during
 * composition subscribes this content to changes, and writes from the callbacks reach every other
 * holder of the same state objects.
 */
internal class HomeCourseAppContent(
    // Courses分段所需
    private val sections: SnapshotStateList<CourseSection>,
    private val limitedAuthorizeMap: SnapshotStateMap<String, Boolean>,
    private val courseListState: LazyListState,
    private val onCourseClick: (HomeModuleInfo.HomeModuleIntroInfo, Boolean) -> Unit,
    // My 列表Items 与 grade 变化
    private val joinedItems: SnapshotStateList<HomeModuleInfo.HomeModuleIntroInfo>,
    private val myListState: LazyListState,
    private val onGradeBarClick: (String) -> Unit,
    private val selectedTopTab: State<HomeCoursesViewModel.TopTab>,
    private val selectedSectionKey: MutableState<String>,
    private val headerIndexMap: Map<String, Int>,
    private val coroutineScope: CoroutineScope,
    private val segmentScrollJob: MutableState<Job?>,
    private val segmentScrollRequestId: MutableState<Int>,
    private val isScrollFromSegmentClick: MutableState<Boolean>,
    private val latestLevel: MutableState<String>,
    private val viewModel: HomeCoursesViewModel,
    private val isMyManageMode: MutableState<Boolean>,
    private val selectedMyDtypes: MutableState<Set<String>>
) {

    /**
     * Because this is an operator, a holder instance can be called directly like a composable
     * function, passing the content padding.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The given padding is applied first, and then a further 51 dp is added at the bottom.
        Column(modifier = Modifier
            .padding(padding)
            .padding(bottom = 51.dp),
            verticalArrangement = Arrangement.Top) {
            // Conditionally render segmented tabs based on top-level tab
            if (selectedTopTab.value == HomeCoursesViewModel.TopTab.Courses) {
                // The selected key updates at once. If the key has no entry in headerIndexMap, no
                // scroll starts and the flag is left as it was.
                HomeCoursesSegmentTabs(
                    sections = sections,
                    selectedKey = selectedSectionKey.value,
                    onSelect = { key ->
                        selectedSectionKey.value = key
                        val index = headerIndexMap[key]
                        if (index != null) {
                            // 取消上一次未完成的程序化滚动
                            segmentScrollJob.value?.cancel()
                            // 生成新的请求Id
                            segmentScrollRequestId.value = segmentScrollRequestId.value + 1
                            // The number captured here identifies this request. For example, with
                            // two quick taps the ids are 1 and 2. The first job is cancelled, and
                            // its finally block sees 2, not 1, so it leaves the flag set for the
                            // second job.
                            val reqId = segmentScrollRequestId.value

                            segmentScrollJob.value = coroutineScope.launch {
                                // The flag is set before the list starts moving, so anything
                                // reading it during the animation sees it as true.
                                isScrollFromSegmentClick.value = true
                                try {
                                    // This call suspends until the animation ends. If the job is
                                    // cancelled first, the remaining steps are skipped and only
                                    // the finally block runs.
                                    courseListState.animateScrollToItem(index)
                                    // 滚动结束后兜底设置一次 key
                                    selectedSectionKey.value = key
                                    // After the scroll and the key reset, the flag stays true for
                                    // a further 200 ms.
                                    delay(200) // 稍作等待再复位标记
                                } finally {
                                    // 仅当本次仍为最新请求时才复位标记
                                    if (segmentScrollRequestId.value == reqId) {
                                        // Only the newest request clears the flag. A cancelled
                                        // older job therefore cannot switch it off while a newer
                                        // scroll is still running.
                                        isScrollFromSegmentClick.value = false
                                    }
                                }
                            }
                        }
                    }
                )
                // The list takes all remaining height through weight(1f). It asks the view model
                // to decide whether each item is locked.
                HomeCoursesSectionList(
                    modifier = Modifier.weight(1f),
                    sections = sections,
                    limitedAuthorizeMap = limitedAuthorizeMap,
                    listState = courseListState,
                    appModuleLevel = latestLevel.value,
                    onCourseClick = onCourseClick,
                    isLocked = { item -> viewModel.isLocked(item) }
                )
            } else {
                // allCourses flattens the courses of every section. The remember block is keyed on
                // the list instance, and derivedStateOf recomputes the result when that list's
                // contents change.
                HomeCoursesMyList(
                    modifier = Modifier.weight(1f),
                    joinedItems = joinedItems,
                    allCourses = remember(sections) { derivedStateOf { sections.flatMap { it.courses } } }.value,
                    appModuleLevel = latestLevel.value,
                    limitedAuthorizeMap = limitedAuthorizeMap,
                    listState = myListState,
                    onGoTopCourses = { viewModel.topTabFlow.value = HomeCoursesViewModel.TopTab.Courses },
                    onGradeBarClick = onGradeBarClick,
                    isManageMode = isMyManageMode.value,
                    selectedDtypes = selectedMyDtypes.value,
                    onSelectionChange = { newSel -> viewModel.selectedDtypes.value = newSel },
                    onCourseClick = onCourseClick,
                    isLocked = { item -> viewModel.isLocked(item) }
                )
            }
        }
    }
}
