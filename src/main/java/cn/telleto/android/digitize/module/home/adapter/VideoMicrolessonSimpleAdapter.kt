/*
 * Binds video micro-lessons to a compact text row with description, publish date and a search
 * button, without cover, selection state or resizing. Search-button clicks reach callers through
 * the child-click listener.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 类描述：视频微课列表
 */
class VideoMicrolessonSimpleAdapter :
    BaseQuickAdapter<VideoMicrolessonContentInfo, BaseViewHolder>(
        R.layout.video_microlesson_item_simple_layout,
        null
    ) {

    override fun convert(helper: BaseViewHolder, item: VideoMicrolessonContentInfo?) {
        helper.itemView.findViewById<TextView>(R.id.tv_word).text = item?.def
        helper.itemView.findViewById<TextView>(R.id.tv_update_time).text = item?.publish_date
        // The button is visible only for a non-empty `parentUwid`; a null item or a null or empty
        // id hides it.
        helper.itemView.findViewById<ImageView>(R.id.iv_search).visibility = if (item?.parentUwid != null && !item.parentUwid.isNullOrEmpty()) View.VISIBLE else View.GONE
        helper.addOnClickListener(R.id.iv_search)
    }
}
