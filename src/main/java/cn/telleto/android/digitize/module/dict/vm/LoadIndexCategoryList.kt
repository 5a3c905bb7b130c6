/*
 * Reads the index category JSON asset, parses it with the view model's gson, and posts all its
 * category names as a list to indexCategoryLiveData.
 */
package cn.telleto.android.digitize.module.dict.vm

import cn.telleto.android.digitize.pojo.IndexCategoriesInfo
import cn.telleto.android.digitize.repo.io.FileStorageApiConstants
import welderex.hub.ApplicationHolder
import welderex.hub.AssetReader

fun loadIndexCategoryList(vm: WordIndexViewModel) = with(vm) {
    // 读取索引分类json，取出全部分类名
    FileStorageApiConstants.TAG
    val json = AssetReader.readJsonFromAsset(ApplicationHolder.application, "json/index_v5.json")
    val keys = gson.fromJson(json, IndexCategoriesInfo::class.java).category.keys
    // Copies the key set into an ArrayList so the posted value is a list.
    val list = ArrayList(keys)
    indexCategoryLiveData.postValue(list)
}
