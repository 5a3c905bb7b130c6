/*
 * Binds each FuluChildItem into the layout_fulu_content_item row, showing its name and colouring
 * it by whether it has been studied.
 */
package cn.telleto.android.digitize.module.fulu.adapter

import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.pojo.FuluContentInfo.FuluChildItem
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @desc 功能：课文列表
 */
class FuluContentsListAdapter : BaseQuickAdapter<FuluChildItem, BaseViewHolder>(R.layout.layout_fulu_content_item) {

    override fun convert(holder: BaseViewHolder, item: FuluChildItem) {
        // The colour is chosen only from the hasStudy flag already on the item, because this
        // adapter never computes it. True uses color_review_master and false uses font_color_main.
        holder.setText(R.id.tv_content_name, item.name)
            .setTextColor(R.id.tv_content_name,
                if (item.hasStudy) ContextCompat.getColor(mContext, R.color.color_review_master)
                else ContextCompat.getColor(mContext, R.color.font_color_main)
            )
    }
}
