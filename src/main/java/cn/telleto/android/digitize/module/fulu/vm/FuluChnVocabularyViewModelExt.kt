/*
 * Fills structures from a parent .fulu record that is found through the intro info parsed from
 * dtype, and resolves each key in that record's list to a FuluContentInfo.
 */
package cn.telleto.android.digitize.module.fulu.vm

import cn.telleto.android.digitize.pojo.FuluContentInfo
import welderex.hub.GsonUtils

fun FuluChnVocabularyViewModel.loadFuluStructures(dtype: String) {
    introInfo = GsonUtils.parseIntroInfo(dtype, gson)
    // With no parent record, the function returns and leaves structures unchanged.
    val parentInfoData = getCikuDataByKey(
        FuluContentInfo::class.java,
        introInfo?.getKey().toString(),
        ".fulu"
    ) ?: return
    val list = ArrayList<FuluContentInfo>()
    parentInfoData.list?.forEach {
        // Keys that have no record are skipped silently.
        getCikuDataByKey(FuluContentInfo::class.java, it, ".fulu")?.let { it1 ->
            list.add(it1)
        }
    }
    structures.value = list
}
