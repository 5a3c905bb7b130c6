/*
 * Binds an item click callback to one word, so invoking it calls onItemClick with that word.
 */
package cn.telleto.android.digitize.module.compose

import welderex.hub.AppListWordModel

/**
 * 单词卡片
 */
class AppWordItemCardClick constructor(private val onItemClick: (wordDataModel: AppListWordModel) -> Unit, private val wordDataModel: AppListWordModel): () -> Unit {
    override fun invoke() {
        onItemClick(wordDataModel)
    }
}
