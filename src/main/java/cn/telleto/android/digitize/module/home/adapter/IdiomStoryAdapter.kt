/*
 * Lists idiom stories, each with its title, its creation date plus a fixed label, and an icon
 * chosen by whether the story has an id.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.pojo.IdiomStoryContentInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class IdiomStoryAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_module_idiom_story){


    override fun convert(helper: BaseViewHolder, item: Any?) {
        val data = item as IdiomStoryContentInfo?
        helper.itemView.findViewById<TextView>(R.id.tv_idiom_story_content_info).text = data?.title
        // A null item still binds, so this line shows "null | " followed by the label.
        helper.itemView.findViewById<TextView>(R.id.tv_idiom_story_content_date).text = "${data?.createData} | ${mContext.getString(R.string.no_listen)}"
        helper.itemView.findViewById<TextView>(R.id.tv_idiom_story_content_info).setTextColor(ContextCompat.getColor(mContext, R.color.font_color_main))
        helper.itemView.findViewById<ImageView>(R.id.iv_vip).setImageResource(if (data?.id == null) R.drawable.kc_earphone else R.drawable.kc_vip)
        // The whole row reports taps through the item-child click listener, with the row view and
        // the current adapter position, so owners handle story taps there rather than through an
        // item click listener.
        helper.itemView.setOnClickListener { v ->
            onItemChildClickListener?.onItemChildClick(this@IdiomStoryAdapter, v, helper.adapterPosition)
        }
    }
}
