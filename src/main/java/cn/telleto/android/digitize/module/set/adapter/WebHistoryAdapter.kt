// The clipboard history list's adapter: day headings and the copied texts under them.
package cn.telleto.android.digitize.module.set.adapter

import cn.telleto.android.digitize.pojo.ClipBoardHistoryDay
import cn.telleto.android.digitize.pojo.ClipBoardHistoryInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A tap on an entry's text or on its delete button goes to the item-child click listener. */
class WebHistoryAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    init {
        addItemType(ClipBoardHistoryDay.ITEM_TYPE, R.layout.item_web_broswer_head)
        addItemType(ClipBoardHistoryInfo.ITEM_TYPE, R.layout.item_web_broswer_history)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is ClipBoardHistoryDay -> holder.setText(R.id.memoKeyView, item.day)
            is ClipBoardHistoryInfo -> {
                holder.setText(R.id.content_word, item.title ?: "")
                // modify_time is in seconds.
                holder.setText(R.id.content_time, timeFormat.format(Date(item.modify_time * 1000)))
                holder.addOnClickListener(R.id.layout_web_broswer_content, R.id.history_item_delete)
            }
        }
    }
}
