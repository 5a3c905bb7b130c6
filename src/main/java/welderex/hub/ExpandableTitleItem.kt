package welderex.hub

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Group header whose children are FavoriteItem rows; item type 0 and level 0 mark it as the top
 * level.
 */
class ExpandableTitleItem(val titleT: String) : AbstractExpandableItem<FavoriteItem>(), MultiItemEntity {

    var num: String? = null

    /** The header text under the name the collection adapters use. */
    val title: String get() = titleT

    override fun getItemType(): Int {
        return 0
    }

    override fun getLevel(): Int {
        return 0
    }
}
