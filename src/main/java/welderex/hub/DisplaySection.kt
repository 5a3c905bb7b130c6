package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo

/** One section of the courses list: a header ([key], [title]) and its course modules. */
data class DisplaySection(
    val key: String,
    val title: String?,
    val modules: List<HomeModuleInfo.HomeModuleIntroInfo>,
)
