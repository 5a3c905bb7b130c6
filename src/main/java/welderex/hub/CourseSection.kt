// The app's course section: one category of home courses with its header title.
package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo

data class CourseSection(val key: String, val title: String, val courses: List<HomeModuleIntroInfo>)
