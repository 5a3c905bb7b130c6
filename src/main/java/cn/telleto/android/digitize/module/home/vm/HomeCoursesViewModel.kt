// The app's courses-page view model (class missing from the tree): the members its screens use.
package cn.telleto.android.digitize.module.home.vm

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import com.welderex.log.api.WelderexLogApi
import com.welderex.pay.api.WelderexAppPayApi
import kotlinx.coroutines.flow.MutableStateFlow
import welderex.hub.CourseSection

/**
 * The courses page: all courses grouped in sections by category, the courses the user added
 * ("my" courses, the user's products), which of them the user may open, and the page's tab and
 * edit state. A preview model loads nothing.
 */
class HomeCoursesViewModel(private val preview: Boolean = false) : BaseViewModel() {

    enum class TopTab { HOME, Courses, My }

    val topTabFlow: MutableStateFlow<TopTab> = MutableStateFlow(TopTab.HOME)

    val sections: SnapshotStateList<CourseSection> = mutableStateListOf()

    val myItems: SnapshotStateList<HomeModuleIntroInfo> = mutableStateListOf()

    /** Number of courses the user added. */
    val courseCount: MutableState<Int> = mutableStateOf(0)

    /** dtype -> whether the user holds its grant. */
    val authorizationMap: SnapshotStateMap<String, Boolean> = mutableStateMapOf()

    val isEditing: MutableState<Boolean> = mutableStateOf(false)

    val selectedDtypes: MutableState<Set<String>> = mutableStateOf(emptySet())

    /** The user's grading level, when one is set. */
    val gradingLevel: MutableState<String?> = mutableStateOf(null)

    init {
        if (!preview) loadCourses2()
    }

    /** Reloads all courses and the user's own, then the grants. */
    fun loadCourses2() {
        val all = try {
            welderex.hub.HomeCoursesViewModel().modules.toList()
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            emptyList()
        }
        sections.clear()
        all.groupBy { it.category ?: "" }.forEach { (category, courses) ->
            sections.add(CourseSection(category, courses.firstOrNull()?.subtitle ?: category, courses))
        }
        val mine = DBStudyBookApi.getUserBookDtypes() ?: arrayListOf()
        myItems.clear()
        myItems.addAll(mine.mapNotNull { dtype -> all.firstOrNull { it.dtype == dtype } })
        courseCount.value = myItems.size
        refreshAuthState()
    }

    /** Re-reads which courses the user holds grants for. */
    fun refreshAuthState() {
        val dtypes = (sections.flatMap { it.courses } + myItems).mapNotNull { it.dtype }.toSet()
        dtypes.forEach { authorizationMap[it] = isAuthorized(it) }
    }

    /** A course is locked when the user holds no grant for it. */
    fun isLocked(item: HomeModuleIntroInfo): Boolean {
        val dtype = item.dtype ?: return true
        return !(authorizationMap[dtype] ?: isAuthorized(dtype))
    }

    fun exitEditMode() {
        isEditing.value = false
        selectedDtypes.value = emptySet()
    }

    fun switchTab(context: Context, tab: TopTab) {
        if (tab != TopTab.My) exitEditMode()
        topTabFlow.value = tab
    }

    /** Removes a course from the user's courses. */
    fun removeCourse(item: HomeModuleIntroInfo) {
        val dtype = item.dtype ?: return
        DBStudyBookApi.removeUserProduct(dtype)
        myItems.removeAll { it.dtype == dtype }
        selectedDtypes.value = selectedDtypes.value - dtype
        courseCount.value = myItems.size
    }

    /** Buys productId; the result (unpaid when no pay channel is there) goes to callback. */
    fun startPay(activity: Activity?, productId: String, callback: (AppPurchaseResultInfo) -> Unit) {
        WelderexAppPayApi.startPay(activity, productId, null, null, null, callback)
    }
}
