/*
 * Shows video micro-lessons as full-width cards with cover, description, publish date and a search
 * button that appears only for lessons with a parent id. The daily-study tag reads `checkedIds`,
 * keyed by lesson id, at every bind. Free lessons always show the tag, as either a selected or an
 * unselected icon. Paid lessons show it only once they are checked.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppUiApi

import welderex.hub.ScreenUtilsHolder

/**
 * 类描述：视频微课列表
 */
class VideoMicrolessonAdapter :
    BaseQuickAdapter<VideoMicrolessonContentInfo, BaseViewHolder>(R.layout.video_microlesson_item_layout, null) {

    var checkedIds: HashMap<String, Boolean>? = null

    /** Sets the lessons' state map (the same as [checkedIds]) and redraws the list. */
    fun setIdStateMap(map: HashMap<String, Boolean>?) {
        // The map is kept by reference, so later changes to it appear on the next bind, and the
        // full notify redraws every row at once.
        checkedIds = map
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: VideoMicrolessonContentInfo?) {
        val iv_video_cover = helper.itemView.findViewById<ImageView>(R.id.iv_video_cover)
        WelderexAppUiApi.loadNetImage(iv_video_cover, item?.img, R.drawable.cover_module_default)
        helper.itemView.findViewById<TextView>(R.id.tv_word).text = item?.def
        helper.itemView.findViewById<TextView>(R.id.tv_update_time).text = item?.publish_date
        // The search button shows only when the lesson has a non-empty `parentUwid`, and its
        // clicks are delivered through the child-click listener registered at the end of this
        // method.
        helper.itemView.findViewById<ImageView>(R.id.iv_search).visibility = if (item != null && !item.parentUwid.isNullOrEmpty()) View.VISIBLE else View.GONE
        if (item != null && item.isFree == "1") {//免费资源
            helper.itemView.findViewById<ImageView>(R.id.iv_daily_study).visibility = View.VISIBLE
            if (checkedIds?.get(item.id) == true) {//免费资源已选中
                helper.itemView.findViewById<ImageView>(R.id.iv_daily_study).setImageResource(R.drawable.ic_tag_selected)
            } else {//免费资源未选中
                helper.itemView.findViewById<ImageView>(R.id.iv_daily_study).setImageResource(R.drawable.ic_sk)
            }
        } else {//收费资源 只显示已选中状态
            // A paid lesson, or a null item, hides the tag unless its id maps to true. A null map
            // or a missing id counts as unchecked.
            if (checkedIds?.get(item?.id) == true) {
                helper.itemView.findViewById<ImageView>(R.id.iv_daily_study).visibility = View.VISIBLE
                helper.itemView.findViewById<ImageView>(R.id.iv_daily_study).setImageResource(R.drawable.ic_tag_selected)
            } else {
                helper.itemView.findViewById<ImageView>(R.id.iv_daily_study).visibility = View.GONE
            }
        }
        //适宜item layout长宽比
        val lp = helper.itemView.layoutParams
        // The card spans the screen minus 20 dp. On a 1080 px screen at density 3 that is 1080 −
        // 60 = 1020 px wide and 795 px high.
        val width = mContext.resources.displayMetrics.widthPixels - ScreenUtilsHolder.dpToPx(mContext, 20f)
        lp.width = width
        lp.height =
            (width * 0.78f).toInt() // 高度 = 宽度 * 0.78
        helper.itemView.layoutParams = lp
        helper.addOnClickListener(R.id.iv_search)
    }
}
