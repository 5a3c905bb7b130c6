/*
 * Reads the user tag JSON from the app environment and parses it with the model's Gson. It posts
 * the result to userLabelInfo only when the text is present and the parsed object passes
 * valueCheck.
 */
package welderex.hub

import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo

internal class HomeUserTagLoader(private val model: HomeModelViewModel) {

    suspend fun load() {
        val rawJson = WelderexAppEnvApi.userTagData
        if (rawJson.isNullOrEmpty()) return
        val parsed = model.gson.fromJson(rawJson, AppUserLabelInfo::class.java)
        if (!parsed.valueCheck()) return
        model.userLabelInfo.postValue(parsed)
    }
}
