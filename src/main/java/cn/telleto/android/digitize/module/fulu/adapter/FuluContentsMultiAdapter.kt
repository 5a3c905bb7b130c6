/*
 * Renders a mixed list of menu headers (FuluMenuItem) and child entries (FuluChildItem) from view
 * types registered in init. For each child row, binding recomputes hasStudy from the view model's
 * introInfo dtype, so a rebind reflects the current intro data. Header rows only set a title.
 * Entities of any other class match neither branch of the when and bind nothing.
 */
package cn.telleto.android.digitize.module.fulu.adapter

import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.module.fulu.vm.FuluStudyViewModel
import cn.telleto.android.digitize.pojo.FuluContentInfo.FuluChildItem
import cn.telleto.android.digitize.pojo.FuluContentInfo.FuluMenuItem
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.StringMatcher

/**
 * @desc 功能：菜单列表
 */
class FuluContentsMultiAdapter(val viewModel: FuluStudyViewModel) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf()) {

    /**
     * Each entity's item type must equal one of these ids so that the matching layout is inflated:
     * 0 for headers, 1 for entries.
     */
    init {
        // 0：标题，1：条目
        addItemType(0, R.layout.layout_fulu_content_header)
        addItemType(1, R.layout.layout_fulu_content_item)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is FuluChildItem -> {
                val key = item.key
                // This is false when key is null or introInfo or dtype is null, because a null let
                // result fails the == true check. Otherwise StringMatcher.matches is called with
                // dtype first and key second.
                item.hasStudy = key != null && viewModel.introInfo?.dtype?.let { StringMatcher.matches(it, key) } == true
                holder.setText(R.id.tv_content_name, WelderexAppStringApi.text2Html(item.name))
                    .setTextColor(R.id.tv_content_name,
                        if (item.hasStudy) ContextCompat.getColor(mContext, R.color.color_review_master)
                        else ContextCompat.getColor(mContext, R.color.font_color_main)
                    )
            }
            is FuluMenuItem -> {
                // Only the title view is set; header rows carry no study colouring.
                holder.setText(R.id.tv_content_title, WelderexAppStringApi.text2Html(item.name))
            }
        }
    }
}
