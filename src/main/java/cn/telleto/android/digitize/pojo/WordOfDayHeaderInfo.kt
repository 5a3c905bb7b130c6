/*
 * An expandable header row that groups WordOfDayInfo items under one heading.
 */
package cn.telleto.android.digitize.pojo

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class WordOfDayHeaderInfo(var headText: String)
    : AbstractExpandableItem<WordOfDayInfo>(), MultiItemEntity {
    override fun getItemType(): Int {
        return 257 //HEADER
    }

    /**
     * Level 0 puts the header at the top of the expand hierarchy.
     */
    override fun getLevel(): Int = 0
}
