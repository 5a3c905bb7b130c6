/*
 * Holds the weekly course list as Compose snapshot state. In preview mode, init fills it right
 * away with six fixed sample courses. Otherwise init runs loadCourses on the IO dispatcher and
 * then replaces the list's contents with the result back in the view model's coroutine.
 */
package cn.telleto.android.digitize.module.home.vm

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeeklyCoursesViewModel(isPreview: Boolean = false) : BaseViewModel() {
    private val _courses = mutableStateListOf<HomeModuleInfo.HomeModuleIntroInfo>()
    /**
     * Refers to the same list object as _courses, so both names read and write one list.
     */
    val courses = _courses

    init {
        if (isPreview) {
            // Six sample items, numbered 0 to 5 in their titles, each with a system gallery icon
            // as cover and a sample recommendation.
            repeat(6) { index ->
                val item = HomeModuleInfo.HomeModuleIntroInfo().apply {
                    title = "每周课程精选${index}"
                    introduction = "精选优质课程内容，每日更新推荐"
                    coverRes = android.R.drawable.ic_menu_gallery
                }
                item.recommendTodayInfo = RecommendTodayInfo().apply {
                    title =
                        "In everyday English，people usually say build up rather than accumulate.在日常英语中，人们一般在说build up，而不说accumlate"
                }
                courses.add(item)
            }
        } else {
            // viewModelScope cancels the load when the view model is cleared, so nothing is
            // written to the list afterwards.
            viewModelScope.launch {
                val courses = withContext(Dispatchers.IO) {
                    loadCourses(this@WeeklyCoursesViewModel)
                }
                // Clearing before addAll makes the list equal to the loaded result, and an empty
                // result leaves it empty.
                _courses.clear()
                _courses.addAll(courses)
            }
        }
    }
}
