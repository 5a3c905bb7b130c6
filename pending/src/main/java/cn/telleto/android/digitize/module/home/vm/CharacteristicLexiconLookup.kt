/*
 * Invoking this callable task reads the "data/data.json" entry from the dictionary named
 * "<id>.lesson", parses it, and passes the result to dispatchDataTo under dtype. A null at any
 * step dispatches nothing.
 */
package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.welderex.framework.api.WelderexAppLexiconApi
import welderex.hub.dispatchDataTo
import welderex.hub.parseJsonObject

internal class CharacteristicLexiconLookup(
    private val characteristic: HomeModuleInfo.HomeModuleIntroInfo
) : () -> Unit {

    override fun invoke() {
        val quanshemaArticleStr = WelderexAppLexiconApi.getADict("${characteristic.id}.lesson")
            ?.findByKey("data/data.json")
            ?.parseJsonObject()
        quanshemaArticleStr?.let { json ->
            dispatchDataTo(characteristic.dtype, json)
        }
    }

}
