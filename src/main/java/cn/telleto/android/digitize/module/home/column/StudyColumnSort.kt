package cn.telleto.android.digitize.module.home.column

import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.pojo.HomeModuleTitleBean
import com.welderex.log.api.WelderexLogApi
import org.json.JSONArray
import welderex.hub.PreferenceDelegate

/**
 * Saves the section order the column edit page shows into "home_struct_sort" (the preference that
 * saveStructSort2 writes after a drag). Sections that page does not show keep their places after
 * the shown ones. The all-columns page lists sections in a fixed order, so it saves nothing.
 * Runs off the main thread: it reads the adapter's list and writes the preference only.
 */
fun saveColumnSortInBackground(fragment: StudyColumnFragment) {
    if (fragment.pageType != "page_edit") return
    var homeStructSort: String by PreferenceDelegate("home_struct_sort", "[0,1,2,6,5,3]")
    val shown = fragment.adapter?.data.orEmpty()
        .mapNotNull { (it as? HomeModuleTitleBean)?.category }
    if (shown.isEmpty()) return
    val saved = runCatching { JSONArray(homeStructSort) }.getOrNull() ?: JSONArray()
    val sort = JSONArray()
    shown.forEach { sort.put(it) }
    for (i in 0 until saved.length()) {
        val category = saved.opt(i).toString().toIntOrNull() ?: continue
        if (category !in shown) sort.put(category)
    }
    WelderexLogApi.info(HomeModelViewModel.TAG, "saveColumnSortInBackground() sort = $sort")
    homeStructSort = sort.toString()
}
