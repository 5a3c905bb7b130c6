/*
 * First-tier expandable group row that holds WordDiscriminationInfo children under a heading; item
 * type 101 equals VIEW_TYPE_HEADER and level 0 marks the top tier.
 */
package cn.telleto.android.digitize.pojo

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 数字化专题词典的 辨析词 一级列表（分组情况）
 */
class WordDiscriminationHeaderInfo(var headText: String)
    : AbstractExpandableItem<WordDiscriminationInfo>(), MultiItemEntity {

    override fun getItemType(): Int {
        return 101
    }

    override fun getLevel(): Int {
        return 0
    }
}
