/*
 * Fills a StudyBookViewModel2 with the shared data its UI needs: dtype codes parsed from an asset,
 * unit entities resolved through module stores, the user's added non-primary dtype keys from the
 * database, and a book category load. The order matters because the unit step reads the dtypeList
 * set by the first step. The first three steps run synchronously on the caller's thread. The
 * category load is launched on the IO dispatcher in the view model's scope, and load() returns
 * without waiting for it.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.BookStructureEntity
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.database.impl.DBStudyBookApiImpl
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudyBookLoadTask(private val viewModel: StudyBookViewModel2) {
    suspend fun load() {
        // 获取UI的共同数据
        getUIData()
    }

    private fun getUIData() {
        getDtypeList()
        getUnitList()
        getUserAddDtypeList()
        getBookList()
    }

    private fun getDtypeList() {
        val structureList = ArrayList<BookStructureEntity>()

        val structureGson = AssetTextReader.readAssetText(BaseApplication.instance, "")
        // A null or empty asset leaves structureList empty, so dtypeList keeps its previous value.
        if (!structureGson.isNullOrEmpty()) {
            structureList.addAll(
                GsonFactory.create().fromJson<ArrayList<BookStructureEntity>>(
                    structureGson, object : TypeToken<ArrayList<BookStructureEntity>>() {}.type
                )
            )
        }

        // Each entry overwrites dtypeList, so only the last structure's list survives: with
        // entries [A, B] and [C], dtypeList ends as [C]. The cast reuses that list object.
        structureList.forEach {
            this@StudyBookLoadTask.viewModel.dtypeList = it.list as MutableList<String>
        }
    }

    private fun getUnitList() {
        // A list that has entries is cleared in place, and only a null or empty one is replaced,
        // so holders of the old reference see it emptied.
        if (this.viewModel.unitList.isNullOrEmpty()) {
            this.viewModel.unitList = ArrayList()
        } else {
            this.viewModel.unitList?.clear()
        }

        // mapNotNull drops null dtypes and dtypes whose lookup returns null; a null dtypeList
        // makes unitListCache null, and the loop below then runs zero times.
        val unitListCache = this.viewModel.dtypeList?.mapNotNull { dtype ->
            dtype?.let {
                if (!ModuleStoreSwitch.isDomainStore()) {
                    ModuleHelper.getModuleFromDefaultStore(dtype)
                } else {
                    // Module info is looked up in the store of the current gtype's domain
                    var moduleInfo: String? = null
                    // Any exception here is logged, and moduleInfo stays null, so that dtype is
                    // dropped.
                    runCatching {
                        val gtypeId = WelderexAppEnvApi.gtypeId.toString()
                        val domain = ModuleDomainHelper.getDomain(gtypeId)
                        val info = DomainStore.read(domain, dtype)?.let { bytes ->
                            WelderexAppStringApi.getSafeString(bytes)
                        }
                        WelderexLogApi.debug(
                            ModuleDomainHelper.getTag(),
                            "getAppModuleInfo() gtypeId=$gtypeId $dtype->$info"
                        )
                        if (!info.isNullOrEmpty()) {
                            moduleInfo = info
                        }
                    }.exceptionOrNull()?.let {
                        WelderexLogApi.exception(ModuleDomainHelper.getTag(), it)
                    }
                    moduleInfo
                }
            }
        }

        for (unitCache in unitListCache ?: listOf()) {
            val entity: StudyBookEntity? =
                this.viewModel.gson.fromJson(unitCache, object : TypeToken<StudyBookEntity>() {}.type)
            if (entity != null) {
                this.viewModel.unitList?.add(entity)
            }
        }
    }

    private fun getUserAddDtypeList() {
        if (this.viewModel.itemsCache.isNullOrEmpty()) {
            this.viewModel.itemsCache = ArrayList()
        } else {
            // The field is still reassigned to a fresh list further down, so this clear only
            // affects code holding the old list.
            this.viewModel.itemsCache!!.clear()
        }
        val addDtypeList: ArrayList<ReviewCategoryChildBean> = ArrayList()
        for (bean in DBStudyBookApiImpl.getUserAddDtypeList(WelderexAppAccountApi.currentLoginUserUid)) {
            // Keys in primaryCodes are excluded, leaving only the dtypes the user added beyond
            // them; null keys are then dropped by mapNotNull.
            if (!WordConstants.primaryCodes.contains(bean.indexkey)) {
                addDtypeList.add(bean)
            }
        }
        val tempList = addDtypeList.mapNotNull {
            it.indexkey
        }
        this.viewModel.itemsCache = ArrayList<Any>(tempList)
        WelderexLogApi.info(BaseViewModel.TAG, "getUserAddDtypeList() addDtypeList = " + this.viewModel.itemsCache)
    }


    private fun getBookList() {
        // gtypeId is read before the launch, so the loader uses the value current when load() ran.
        val gtypeID = WelderexAppEnvApi.gtypeId.toString()
        this.viewModel.viewModelScope.launch(Dispatchers.IO) {
            StudyBookCategoryLoader(this@StudyBookLoadTask.viewModel, gtypeID).load()
        }
    }
}
