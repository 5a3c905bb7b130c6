/*
 * Builds the home screen's daily word set from two stored preferences: a JSON map from struct key
 * to module ids, and a JSON array giving the order of those keys. For each key in that order, the
 * module intro records are loaded, which yields an ordered map of key to modules. The "daily"
 * entry is then narrowed to the dtypes the user has books for, in the user's order. Fallback codes
 * are appended and the set is posted to the view model's LiveData.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import com.google.gson.reflect.TypeToken
import com.welderex.log.api.WelderexLogApi
import org.json.JSONArray

class HomeStructInitializer(private val viewModel: DailyContentViewModel) {
    suspend fun initHomeStructInfo() {
        val homeStructInfoMap: MutableMap<String?, MutableList<HomeModuleInfo.HomeModuleIntroInfo?>> =
            LinkedHashMap()
        val homeStructId: String? by DbPreference<String?>("data_home_struct_id", "")
        WelderexLogApi.info(DailyContentViewModel.tag, "initHomeStructInfo homeStructId = $homeStructId")
        val homeStructOrder = DbPreference<String?>("data_home_struct_order", "")
        WelderexLogApi.info(
            DailyContentViewModel.tag,
            "initHomeStructInfo homeStructOrder = " + DailyContentViewModel.readHomeStructOrder(homeStructOrder)
        )
        // When either stored value is empty, default module data is loaded before parsing
        // continues.
        if (homeStructId.isNullOrEmpty() || DailyContentViewModel.readHomeStructOrder(homeStructOrder)
                .isNullOrEmpty()
        ) {
            HomeDataViewModel.loader.initHomeModuleData2()
        }

        // Maps each struct key to the module ids it contains
        val homeStructInfoMap_tmp: LinkedHashMap<String?, ArrayList<String>?> =
            viewModel.gson.fromJson(
                homeStructId,
                object : TypeToken<LinkedHashMap<String?, ArrayList<String>?>>() {}.type
            ) ?: LinkedHashMap()
        // A malformed order array is logged rather than thrown, and homeStructInfoMap keeps
        // whatever keys were built before the failure.
        try {
            if (!DailyContentViewModel.readHomeStructOrder(homeStructOrder).isNullOrEmpty()) {
                val array = JSONArray(DailyContentViewModel.readHomeStructOrder(homeStructOrder))
                for (i in 0 until array.length()) {
                    val tmp: MutableList<HomeModuleInfo.HomeModuleIntroInfo?> = ArrayList()
                    // A non-string entry gives a null key.
                    val orderStr: String? = array[i] as? String
                    val infoList = homeStructInfoMap_tmp[orderStr]
                    // Keys with no ids are left out of the map, but a key whose modules all fail
                    // to load stays with an empty list.
                    if (!infoList.isNullOrEmpty()) {
                        for (j in infoList.indices) {
                            val moduleId = infoList[j]
                            val moduleInfo: HomeModuleInfo.HomeModuleIntroInfo? =
                                ModuleInfoRepository.moduleInfoDb.loadModuleIntroInfo(
                                    moduleId,
                                    viewModel.gson
                                )
                            if (null != moduleInfo) {
                                tmp.add(moduleInfo)
                            }
                        }
                        homeStructInfoMap[orderStr] = tmp
                    }
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(DailyContentViewModel.tag, e)
        }

        val dTypeList = DBStudyBookApi.getUserBookDtypes()
        WelderexLogApi.info(
            DailyContentViewModel.tag,
            "initHomeStructInfo dtypeList = $dTypeList"
        )


        // Only the "daily" struct feeds the word set.
        val homeStructInfoList = homeStructInfoMap["daily"]
        var homeStructInfoList_sorted: MutableSet<String>? = null
        // Daily dtypes the user has books for, ordered as in dTypeList
        homeStructInfoList?.let {
            // toMutableSet keeps the sorted order and drops duplicates; for example, dTypeList [b,
            // a] with daily dtypes [a, b, a] gives {b, a}.
            it.filter { mhmii -> dTypeList.contains(mhmii?.dtype) }
                .mapNotNull { mhmii -> mhmii?.dtype }.sortedWith(IndexComparator(dTypeList)).toMutableSet()
        }?.let {
            homeStructInfoList_sorted = it
        }

        // Without a "daily" entry the set stays null and no fallback codes are added. Otherwise
        // they follow the user's dtypes, and any already present are skipped.
        homeStructInfoList_sorted?.addAll(InputConstants.fallbackCodes)

        WelderexLogApi.info(
            DailyContentViewModel.tag,
            "initHomeStructInfo sorted = $homeStructInfoList_sorted"
        )
        // postValue may be called from a background thread, and null is posted when there is no
        // daily struct.
        viewModel.dailyWordSetLiveData.postValue(homeStructInfoList_sorted)
    }
}
