/*
 * Builds the home column list on IO, hands it to the fragment's adapter, then starts progress
 * lookups and index-key loading in the background. HomeStructLoader reads the stored column order,
 * may move column 3 to second place, and turns each known column into a title item plus a column
 * item filtered by the user's book dtypes. HomeColumnRefresher then runs the view model's progress
 * calls on that same list and launches IndexKeysLoader. The fragment's homeModelViewModel, adapter
 * and introInfo are the state these classes share.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.home.ui.HomeColumnFragment
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.pojo.HomeModuleColumnBean
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.HomeModuleTitleBean
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class HomeColumnLoader(
    private val fragment: HomeColumnFragment,
) : suspend (CoroutineScope) -> Unit {
    /** The block HomeColumnFragment.loadData launches: [load] in the launching scope. */
    override suspend fun invoke(scope: CoroutineScope) = load(scope)

    /**
     * The structure is built on IO, and load resumes in the caller's context before touching the
     * adapter. A null adapter skips the display update, but the refresh still starts.
     */
    suspend fun load(scope: CoroutineScope) {
        val tabDataList = withContext(Dispatchers.IO) {
            HomeStructLoader(fragment).load()
        }

        fragment.adapter?.setNewDiffData(HomeModuleDiffCallback(tabDataList))

        // The refresh starts on IO in the given scope and is not awaited, so load returns once the
        // structure has been handed over.
        scope.async(Dispatchers.IO) {
            HomeColumnRefresher(fragment, tabDataList).refresh()
        }
    }
    
    
    class HomeStructLoader(
        private val fragment: HomeColumnFragment,
    ) {
        
        fun load(): ArrayList<MultiItemEntity> {
            fragment.introInfo = ModuleIntroInfoStore.loadModuleIntroInfo(
                "5031",
                fragment.homeModelViewModel.gson
            )
            val userTag = fragment.homeModelViewModel.userTagData.value
            val userInfo =
                fragment.homeModelViewModel.gson.fromJson(userTag, AppUserLabelInfo::class.java)

            val data = arrayListOf<MultiItemEntity>()

            // 首页栏目顺序，以 JSON 数组形式保存
            val homeStructSort =
                LongPreference("home_struct_sort", "[0,1,2,6,5,3]")
            WelderexLogApi.info(
                HomeModelViewModel.logTag,
                "initHomeStructInfo homeStruct = ${
                    homeStructSort.value
                }"
            )
            val homeColumnMap = fragment.homeModelViewModel.initHomeStructInfo()
            val dtypeList = DBStudyBookApi.getUserBookDtypes()

            WelderexLogApi.info(
                HomeModelViewModel.logTag,
                "initHomeStructInfo dtypeList = $dtypeList"
            )

            // 四级、六级用户把栏目 3 移到第二位
            if (userInfo?.grade?.contains("四级") == true || userInfo?.grade?.contains(
                    "六级"
                ) == true
            ) {
                // Gson also reads JSON numbers into String elements, so the default [0,1,2,6,5,3]
                // becomes "0","1",... here.
                val listType = object : TypeToken<List<String>>() {}.type
                val homeStruct: MutableList<String> =
                    fragment.homeModelViewModel.gson.fromJson<List<String>>(
                        homeStructSort.value,
                        listType
                    ).toMutableList()
                // Removing before inserting makes this repeatable: [0,1,2,6,5,3] becomes
                // ["0","3","1","2","6","5"], and running it again gives the same order. If "3" is
                // absent, it is still inserted at position 1.
                homeStruct.remove("3")
                homeStruct.add(1, "3")
                val json = fragment.homeModelViewModel.gson.toJson(homeStruct)
                // The reordered list is written back with each entry as a quoted string, and the
                // JSONArray parse below reads that value.
                homeStructSort.value = json
            }
            WelderexLogApi.info(
                HomeModelViewModel.logTag, "initHomeStructInfo new homeStruct = " +
                        "${homeStructSort.value}"
            )

            val jsonArray =
                JSONArray(homeStructSort.value as String)
            val jsonArrayLength = jsonArray.length()
            for (i in 0 until jsonArrayLength) {
                // toString().toInt() accepts both the numeric and the quoted-string form that the
                // stored array can hold.
                val itemIndex = jsonArray[i].toString().toInt()

                val columnDataList = ArrayList<HomeModuleInfo.HomeModuleIntroInfo>()
                val homeTitle = HomeModuleTitleBean()
                val homeProperties = HomeModuleColumnBean()

                // Only 1, 2 and 3 map to a column. Other entries, such as 0, 5 or 6, give null and
                // add nothing.
                val homeColumnBeans = when (itemIndex) {
                    1 -> {
                        homeTitle.title =
                            BaseApplication.getInstance().resources.getString(R.string.daily_study_column)
                        homeColumnMap["daily"]
                    }
                    2 -> {
                        homeTitle.title =
                            BaseApplication.getInstance().resources.getString(R.string.special_column_title)
                        homeColumnMap["special"]
                    }
                    3 -> {
                        homeTitle.title =
                            BaseApplication.getInstance().resources.getString(R.string.home_memorize_title)
                        homeColumnMap["memorize"]
                    }
                    else -> null
                }

                homeColumnBeans?.let {
                    // For each user dtype in order, the first bean with that dtype is taken. So
                    // columnDataList follows dtypeList order and holds at most one bean per dtype,
                    // and a null dtypeList leaves it empty.
                    dtypeList?.forEach { dtype ->
                        for (index in homeColumnBeans.indices) {
                            if (it[index]?.dtype == dtype) {
                                columnDataList.add(it[index]!!)
                                break
                            }
                        }
                    }
                }


                // A column with no matching beans is dropped together with its title. Otherwise
                // the title and then the column are added, both tagged with itemIndex as their
                // category.
                if (columnDataList.isNotEmpty()) {
                    homeProperties.info = columnDataList
                    homeProperties.category = itemIndex
                    homeTitle.category = itemIndex
                    data.add(homeTitle)
                    data.add(homeProperties)
                }

            }
            return data
        }
    }
    
    
    class HomeColumnRefresher(
        private val fragment: HomeColumnFragment,
        private val list: ArrayList<MultiItemEntity>,
    ) {
        /**
         * Both progress lookups run on the shared list before assembleHomeTabData.
         */
        fun refresh() {
            fragment.homeModelViewModel.getDailyStudyColumnItemProgress(list)
            fragment.homeModelViewModel.getStudyColumnProgress(list)

            fragment.homeModelViewModel.assembleHomeTabData()

            val moduleIdList = ArrayList<String>()

            // IndexKeysLoader receives the still-empty moduleIdList and is launched in the
            // fragment's scope, not waited on by refresh.
            fragment.launch {
                IndexKeysLoader(fragment, moduleIdList).load()
            }
        }
    }
}
