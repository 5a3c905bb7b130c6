package cn.telleto.android.digitize.module.base

import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppHolder
import welderex.hub.ApplicationHolder
import welderex.hub.AssetUtils
import welderex.hub.IntPreference
import welderex.hub.StringUtils3

/**
 * Reloads the purchased dictionary types, falls back to the first one if the selected filter type is
 * no longer among them, and stores the new purchased-filter status.
 * 重新加载已购词典类型，若当前过滤类型不在其中则改用第一个，并保存新的已购过滤状态。
 */
internal suspend fun HdxSearchViewModel.updateShowDictPurchasedFilter(status: Boolean) {
    broughtDtypes.value.clear()
    val json = AssetUtils.readText(ApplicationHolder.application(), "json/book_list.json")
    // If the asset cannot be read, the preference default is an empty string.
    val sortPref = IntPreference("word_detail_book_list_sort_data", json ?: "")
    StringUtils3.loadSortData(sortPref.getValue(HdxSearchViewModel.__pref_getter_delegates[3]))
    // If no purchased type exists, the stored filter type is left unchanged, even when it is not
    // purchased.
    if (!broughtDtypes.value.contains(filterDtypePref.getValue(HdxSearchViewModel.__pref_getter_delegates[0]))) {
        val firstDtype = broughtDtypes.value.firstOrNull()
        if (firstDtype != null) {
            WelderexLogApi.debug(AppHolder.tagOf(HdxSearchViewModel.logTagProvider), "[sugg] updateDictFilterDtype() dtype=$firstDtype")
            filterDtypePref.setValue(firstDtype, HdxSearchViewModel.__pref_getter_delegates[0])
            filterDtypeFlow.value = firstDtype
        }
    }
    // The purchased status is always stored and published, whether or not the filter type changed.
    purchasedPref.setValue(status, HdxSearchViewModel.__pref_getter_delegates[1])
    purchasedFlow.value = status
}
