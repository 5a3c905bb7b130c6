// The day heading of the clipboard history list: the day the entries below it were copied.
package cn.telleto.android.digitize.pojo

import com.chad.library.adapter.base.entity.MultiItemEntity

/** [day] as shown ("yyyy-MM-dd"); row type 0, the entries of that day follow it. */
class ClipBoardHistoryDay(val day: String) : MultiItemEntity {
    override fun getItemType(): Int = ITEM_TYPE

    companion object {
        const val ITEM_TYPE = 0
    }
}
