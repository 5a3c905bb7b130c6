/*
 * Header row of an expandable list whose children are CollectionSubstanceSubitemOne rows; it
 * reports item type 0, while those child rows report 1.
 */
package com.welderex.collection.pojo

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * CollectionItemTitle
 */
class CollectionSubstanceSubitemTitle<T>(titleT : String) : AbstractExpandableItem<CollectionSubstanceSubitemOne<T>>(),MultiItemEntity{

    var title : String = titleT
    var num : String? = null

    override fun getItemType(): Int {
        return 0
    }
    override fun getLevel(): Int {
        return 0
    }


}
