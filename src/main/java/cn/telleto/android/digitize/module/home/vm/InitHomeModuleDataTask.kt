package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.welderex.framework.api.WelderexAppLexiconApi
import welderex.hub.AppDomains
import welderex.hub.JsonUtils

/**
 * Background task of the home structure load: reads a lesson module's data/data.json from its
 * lexicon and saves it as that module's lesson data, as the other lesson modules are on the
 * calling thread.
 */
class InitHomeModuleDataTask(private val moduleInfo: HomeModuleInfo.HomeModuleIntroInfo) : () -> Unit {
    override fun invoke() {
        val lessonDataJson = WelderexAppLexiconApi.getADict(moduleInfo.id + ".lesson")?.searchByKeyText("data/data.json")
        val lessonDataObj = lessonDataJson?.let { JsonUtils.parseObjectOrNull(it) }
        if (lessonDataObj != null)
            AppDomains.saveLessonData(moduleInfo.dtype, lessonDataObj)
    }
}
