/*
 * Renders a two-level expandable list: view type 0 is a group header built from
 * ChineseExplainContentInfo, and view type 1 is an entry built from ChineseExplainContentWord.
 * Tapping a header calls the base adapter's expand or collapse, which inserts or removes that
 * group's sub-items below it and shifts every later row. Each row's view type must match its
 * item's class, because both branches cast with as and a mismatch throws.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.pojo.ChineseExplainContentInfo
import cn.telleto.android.digitize.pojo.ChineseExplainContentWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppUiApi

class ChineseExplainAdapter protected constructor() :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    public override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {
        when (holder.itemViewType) {
            0 -> {
                val view = holder.itemView.findViewById<View>(R.id.item_divider)
                // The row at position 0 has no divider above it; every later header draws one.
                view.visibility = if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
                val explain = item as ChineseExplainContentInfo
                holder.itemView.findViewById<TextView>(R.id.tv_chinese_explain_content_title).text = explain.title
                holder.itemView.findViewById<TextView>(R.id.tv_chinese_explain_content_num).text =
                    explain.subItems.size.toString() + "篇"
                if (explain.isExpanded) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_chinese_explain_content_explain)
                        .setImageResource(R.drawable.ic_arrow_up)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_chinese_explain_content_explain)
                        .setImageResource(R.drawable.ic_arrow_down)
                }
                holder.itemView.findViewById<ImageView>(R.id.iv_chinese_explain_content_explain)
                    .setColorFilter(ContextCompat.getColor(mContext, R.color.color_888888))
                holder.itemView.setOnClickListener(View.OnClickListener {
                    // The position is read at tap time, not bind time, since expanding or
                    // collapsing an earlier group moves this header up or down.
                    val position = holder.adapterPosition
                    if (explain.isExpanded) {
                        collapse(position)
                    } else {
                        expand(position)
                    }
                })
            }

            1 -> {
                val chineseExplainWord = item as ChineseExplainContentWord
                holder.itemView.findViewById<TextView>(R.id.tv_chinese_explain_content_info).text = chineseExplainWord.word
                holder.itemView.findViewById<TextView>(R.id.tv_chinese_explain_content_date).text =
                    (chineseExplainWord.createData + " | " + mContext.getString(R.string.no_read))
                holder.itemView.findViewById<TextView>(R.id.tv_chinese_explain_content_info).setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.font_color_main
                    )
                )
                // The VIP mark is visible when the entry's id is non-null and hidden when id is
                // null.
                holder.setGone(R.id.iv_vip, chineseExplainWord.id != null)
                val iconView = holder.itemView.findViewById<ImageView>(R.id.iv_icon)
                WelderexAppUiApi.loadNetImage(iconView, chineseExplainWord.img)
            }

            else -> {}
        }
    }
}
