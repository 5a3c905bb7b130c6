/*
 * Turns a key function that takes index and item into one that takes only the index, looking up
 * items[index] itself.
 */
package cn.telleto.android.digitize.module.exam.ui

import welderex.hub.GradeRecommendItem

/**
 * 按索引取出列表项并计算其 key
 */
class ItemsIndexedKey(
    private val key: (Int, GradeRecommendItem) -> Any,
    private val items: List<GradeRecommendItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
