/*
 * Binds each course content row in a list: title, publish date, watched status, a play or lock
 * icon and an update dot, each looked up by the item's id in the adapter's public collections.
 * Those collections are read only inside convert, so after they are replaced the rows show the new
 * values only once they are bound again. A null collection or a missing id counts as not watched,
 * locked and without a dot.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.pojo.CourseContentDataInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.widgets.AutoWrapTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import welderex.hub.DictResourceCache

class CalligraphyAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_module_calligraphy, null) {

    var playedStates: Map<String, Boolean>? = null

    var unlockedStates: Map<String, Boolean>? = null

    var redPointIds: MutableList<String>? = null

    public override fun convert(holder: BaseViewHolder, item: Any?) {
        // A null item is allowed: every lookup then uses a null id, finds nothing, and the row
        // falls back to the not-watched, locked look.
        val calligraphy = item as CourseContentDataInfo?
        val played = playedStates != null && playedStates!![calligraphy?.id] == true
        holder.itemView.findViewById<AutoWrapTextView>(R.id.tv_calligraphy_title)
            .typeface = DictResourceCache.loadAssetFont("font/hei.ttf")
        holder.itemView.findViewById<AutoWrapTextView>(R.id.tv_calligraphy_title).text = calligraphy?.title
        holder.itemView.findViewById<AutoWrapTextView>(R.id.tv_calligraphy_title).setTextColor(
            if (played) ContextCompat.getColor(
                mContext,
                R.color.theme_color
            ) else ContextCompat.getColor(mContext, R.color.font_color_main)
        )
        holder.itemView.findViewById<TextView>(R.id.tv_calligraphy_date).text = calligraphy?.publish_date
        holder.setText(R.id.tv_study_status, if (played) R.string.video_has_play else R.string.video_have_not_play)
        holder.setTextColor(
            R.id.tv_study_status,
            ContextCompat.getColor(mContext, if (!played) R.color.font_color_hint else R.color.theme_color)
        )
        // BaseViewHolder.setGone shows the view when its flag is true and hides it when false, so
        // an unlocked row shows the play icon with tv_calligraphy_play visible, and a locked row
        // shows the lock icon and hides that text.
        if (unlockedStates != null && unlockedStates!![calligraphy?.id] == true) {
            holder.setImageResource(R.id.iv_calligraphy_play, R.drawable.kc_play)
            holder.setGone(R.id.tv_calligraphy_play, true)
        } else {
            holder.setImageResource(R.id.iv_calligraphy_play, R.drawable.ic_lock_outline)
            holder.setGone(R.id.tv_calligraphy_play, false)
        }
        holder.addOnClickListener(R.id.ll_calligraphy_play)
        // By the same rule, the update dot is visible only when the item's id is in redPointIds.
        if (redPointIds != null && redPointIds!!.contains(calligraphy?.id)) {
            holder.setGone(R.id.update_red_point, true)
        } else {
            holder.setGone(R.id.update_red_point, false)
        }
    }
}
