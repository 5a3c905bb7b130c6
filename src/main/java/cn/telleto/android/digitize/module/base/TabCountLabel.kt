package cn.telleto.android.digitize.module.base

import welderex.hub.AppListWordModel

/**
 * Builds one AppWordListType tab-count label from the processed search map.
 * 从后处理后的搜索结果映射构建单个 AppWordListType 标签计数文本。
 */
internal class TabCountLabel(
    private val processedResults: Map<AppWordListType, List<AppListWordModel>>,
) : (AppWordListType) -> CharSequence {
    /**
     * A type missing from the map is labelled with a count of 0.
     */
    override fun invoke(type: AppWordListType): CharSequence =
        "${type.name}:${processedResults[type]?.size ?: 0}"
}
