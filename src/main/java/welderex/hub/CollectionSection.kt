package welderex.hub

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Group header of a collection list (the collected rows are its sub-items); item type 0 and
 * level 0 mark it as the top level. [num] (also read as [count]) is the shown child count.
 */
class CollectionSection(var title: String?) : AbstractExpandableItem<MultiItemEntity>(), MultiItemEntity {

    var num: String? = null

    var count: String?
        get() = num
        set(value) {
            num = value
        }

    override fun getItemType(): Int = 0

    override fun getLevel(): Int = 0
}
