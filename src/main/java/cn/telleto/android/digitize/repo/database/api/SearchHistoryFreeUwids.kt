/*
 * Collects free word uwids for search history into one ordered set without duplicates. The sources
 * are the built-in group ids, the DictResourceLoader list, json/freeword.json and the uwids in
 * json/hotword.json. Each call rebuilds the set from scratch.
 */
package cn.telleto.android.digitize.repo.database.api

import cn.telleto.android.digitize.pojo.HotWordBean
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.google.gson.Gson
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.InputConstants
import welderex.hub.TextFormatter

/**
 * 汇总搜索历史可用的【免费词】uwid：内置列表、[DictResourceLoader] 提供的列表，
 * 以及 json/freeword.json 与 json/hotword.json 中的 uwid。
 */
internal class SearchHistoryFreeUwids : () -> MutableSet<String> {

    override fun invoke(): MutableSet<String> {
        return buildSearchHistoryFreeUwids()
    }

    private fun buildSearchHistoryFreeUwids(): MutableSet<String> {
        // The tag is lazy, so its name is only computed when an exception is logged.
        val tag by lazy(DBDictWordApiTag)
        // 使用有序集合去重
        val wordUwids = linkedSetOf<String>()
        // Each group id is passed through toInt() and back to text before it joins the set.
        wordUwids += InputConstants.groupAIds.map { it.toInt().toString() }
        wordUwids += DictResourceLoader.getInstance().freeUwids
        // One try covers both assets, so a failure on freeword.json also skips hotword.json. The
        // set gathered so far is still returned.
        try {
            val freeUwidsJson = TextFormatter.readAssetText(ApplicationHolder.getContext(), "json/freeword.json")
            if (!freeUwidsJson.isNullOrEmpty()) {
                val gson = Gson()
                val resListUwids = gson.fromJson<List<String>>(
                    freeUwidsJson, LocalFreeUwidsTypeToken().type
                )
                if (resListUwids != null) {
                    wordUwids += resListUwids
                }
            }
            val hotwordsJson = TextFormatter.readAssetText(ApplicationHolder.getContext(), "json/hotword.json")
            if (!hotwordsJson.isNullOrEmpty()) {
                val hotword = Gson().fromJson(hotwordsJson, HotWordBean::class.java)
                val resListUwids =
                    hotword?.countlist?.mapNotNullTo(mutableListOf()) { it.uwid }.orEmpty()
                wordUwids += resListUwids
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e, "buildSearchHistoryFreeUwids()")
        }
        return wordUwids
    }

}
