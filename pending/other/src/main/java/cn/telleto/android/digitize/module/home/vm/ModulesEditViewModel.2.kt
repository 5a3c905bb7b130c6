/*
 * Holds Compose state for the intros of the module-editing screen and decides, from the review
 * settings, which intros are hidden and which dismissals are recorded. Module loading runs off the
 * main thread, and column saves go straight to the study-book database API.
 */
package cn.telleto.android.digitize.module.home.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.DatabaseApis
import welderex.hub.ModuleDtypeRecords
import welderex.hub.ReviewSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ModulesEditViewModel : BaseViewModel() {
    val introsState = mutableStateOf<List<HomeModuleInfo.HomeModuleIntroInfo>>(emptyList())
    val visibleIntrosState = mutableStateOf<List<HomeModuleInfo.HomeModuleIntroInfo>>(emptyList())
    /**
     * Primary and secondary review dtypes are merged once, when the view model is built, so a
     * dtype listed in both appears only once.
     */
    val deletionDtypes = (ReviewSettings.primaryDtypes + ReviewSettings.secondaryDtypes).toSet()
    var introList: List<HomeModuleInfo.HomeModuleIntroInfo> = emptyList()

    /**
     * With filterByColumn false, the same list comes back unfiltered. Otherwise a new list keeps
     * the input order and leaves out every intro that shouldHideIntro rejects.
     */
    fun filterIntroInfos(infos: List<HomeModuleInfo.HomeModuleIntroInfo>,filterByColumn:Boolean): List<HomeModuleInfo.HomeModuleIntroInfo> {
        if (!filterByColumn) {
            return infos
        }
        val filtered = mutableListOf<HomeModuleInfo.HomeModuleIntroInfo>()
        for (intro in infos) {
            if (!shouldHideIntro(intro)) {
                filtered.add(intro)
            }
        }
        return filtered
    }

    fun shouldHideIntro(intro: HomeModuleInfo.HomeModuleIntroInfo): Boolean {
        return ReviewSettings.isReviewMode()&&intro.dtype == "115"
    }

    fun dismissIntro(intro: HomeModuleInfo.HomeModuleIntroInfo) {
        val deletionIntros = intro.dtype
        // A null or empty dtype, or one outside deletionDtypes, is not recorded against the gtype
        // id, but the marker below is cleared in every case.
        if (!deletionIntros.isNullOrEmpty() && deletionDtypes.contains(deletionIntros)) {
            ModuleDtypeRecords.add(WelderexAppEnvApi.getGtypeId(), deletionIntros)
        }
        intro.marker = null
    }

    var modules: ArrayList<HomeModuleInfo.HomeModuleIntroInfo>? = null
    fun loadModules() {
        // The task runs on the IO dispatcher and is cancelled with viewModelScope when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            loadModulesTask(this@ModulesEditViewModel)
        }
    }

    override fun saveUserAddColumn(dtype: String, checkTime: Long): Boolean {
        return DatabaseApis.studyBookApi.saveUserAddColumn(dtype, checkTime)
    }


    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
