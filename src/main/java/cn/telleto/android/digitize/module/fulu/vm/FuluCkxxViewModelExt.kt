/*
 * Rebuilds the ckxx list from a bundled JSON asset, filtered by the keyword in variantInfo. Each
 * category that keeps any entries adds a title row (viewType 0) and then those entries to one flat
 * adapter list. Its key goes to symbolPronunciations in the same order. Both results use
 * postValue, so this can run off the main thread.
 */
package cn.telleto.android.digitize.module.fulu.vm

import cn.telleto.android.digitize.pojo.FuluCkxxCategoryInfo
import cn.telleto.android.digitize.pojo.FuluCkxxInfo
import com.google.gson.reflect.TypeToken
import welderex.hub.ApplicationHolder
import welderex.hub.AssetUtils

fun FuluCkxxViewModel.reloadCkxxDatasInBackground(){
    val keyword = variantInfo.value
    // A gtype of 8221 reads the v7 asset, and any other value reads the default asset.
    val jsonString = AssetUtils.readAssetText(ApplicationHolder.getApplication2(),
        if (gtype == 8221) "json/fulu_ckxx_v7.json"
        else "json/fulu_ckxx.json"
    )
    val typeOfT = object : TypeToken<List<FuluCkxxCategoryInfo>>() {}.type
    val ckxxInfoJsonData: List<FuluCkxxCategoryInfo> = gson.fromJson(jsonString, typeOfT)
    // 制作全部数据的UI列表
    val adapterData = ArrayList<Any>()
    val symbolPronunciationList = ArrayList<String>()
    for (item:FuluCkxxCategoryInfo in ckxxInfoJsonData){
        // 制作标题
        val titleInfo = FuluCkxxInfo()
        titleInfo.viewType = 0
        // childCount is the full size of the category, not the count after filtering.
        titleInfo.childCount = item.list.size
        titleInfo.name = item.key
        // =================== 数据检索 ========================
        val keywordCorrentList = arrayListOf<FuluCkxxInfo>()
        // A null or empty keyword keeps every entry.
        if (!keyword.isNullOrEmpty()){
            val temKeywordCorrentList = arrayListOf<FuluCkxxInfo>()
            item.list.forEach { uuidItem->
                val word1_contains  = uuidItem.word?.let { word-> word.contains(keyword, ignoreCase = true) }
                val chn1_contains   = uuidItem.chn?.let { chn-> chn.contains(keyword, ignoreCase = true) }
                val def2_any        = uuidItem.variant?.filter { variantItem -> variantItem.def?.contains(keyword, ignoreCase = true) == true }
                // Case is ignored when matching. For example, the keyword "ab" matches word
                // "xAbc", and it also matches when only one variant's def contains it.
                if (word1_contains == true || chn1_contains == true || !def2_any.isNullOrEmpty()){
                    temKeywordCorrentList.add(uuidItem)
                }
            }
            keywordCorrentList.addAll(temKeywordCorrentList)
        }else{
            keywordCorrentList.addAll(item.list)
        }
        // A category with no matches is dropped completely, including its title and key.
        if (keywordCorrentList.isNotEmpty()){
            adapterData.add(titleInfo)
            adapterData.addAll(keywordCorrentList)
            symbolPronunciationList.add(item.key)
        }
    }
    symbolPronunciations.postValue(symbolPronunciationList)
    wordDefinitions.postValue(adapterData)
}
