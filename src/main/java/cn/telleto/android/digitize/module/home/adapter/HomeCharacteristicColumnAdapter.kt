/*
 * Binds video cover cards: a network cover image with a default drawable, the def text, the
 * publish date and a tag icon, and sizes each card from the screen width. The tag depends on
 * isFree and on selectedStates, a map keyed by item id that is read only while rows are bound.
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
import java.util.HashMap

class HomeCharacteristicColumnAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.home_characteristic_columns_item_layout, null) {

    var selectedStates: HashMap<String, Boolean>? = null

    public override fun convert(holder: BaseViewHolder, item: Any?) {
        val info = item as VideoMicrolessonContentInfo?
        WelderexAppUiApi.loadNetImage(holder.itemView.findViewById<ImageView>(R.id.iv_video_cover), info?.img, R.drawable.cover_module_default)
        holder.itemView.findViewById<TextView>(R.id.tv_word).text = info?.def
        holder.itemView.findViewById<TextView>(R.id.tv_update_time).text = info?.publish_date
        // Free items, where isFree is the string 1, always show the tag: the selected icon when
        // their id maps to true, otherwise ic_sk, which is also used when selectedStates is null.
        if (info?.isFree == "1") {
            holder.itemView.findViewById<ImageView>(R.id.iv_daily_study).visibility = View.VISIBLE
            selectedStates?.let { selectedStates ->
                if (selectedStates[info.id] == true) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_daily_study).setImageResource(R.drawable.ic_tag_selected)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_daily_study).setImageResource(R.drawable.ic_sk)
                }
            } ?: holder.itemView.findViewById<ImageView>(R.id.iv_daily_study).setImageResource(R.drawable.ic_sk)
        } else {
            // Items that are not free show the tag only when their id maps to true, and hide it
            // otherwise, including when the map is null.
            selectedStates?.let { selectedStates ->
                if (selectedStates[info?.id] == true) {
                    holder.itemView.findViewById<ImageView>(R.id.iv_daily_study).visibility = View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.iv_daily_study).setImageResource(R.drawable.ic_tag_selected)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.iv_daily_study).visibility = View.GONE
                }
            } ?: holder.itemView.findViewById<ImageView>(R.id.iv_daily_study).let { holder.itemView.findViewById<ImageView>(R.id.iv_daily_study).visibility = View.GONE }
        }
        val view = holder.itemView
        val layoutParams = view.layoutParams
        // Card width is the screen width less 34dp; on a 1080px-wide screen where 34dp is 102px
        // that gives 978px, and the height becomes 978 * 1080 / 1920 = 550px after truncation.
        val screenWidth = (mContext.resources.displayMetrics.widthPixels - ScreenUtilsHolder.dpToPx(mContext, 34f)).toFloat()
        layoutParams.width = screenWidth.toInt()
        // Keep a 16:9 cover ratio
        layoutParams.height = (1080 * screenWidth / 1920).toInt()
        // Assigning the params back makes the view take the new size.
        view.layoutParams = layoutParams
    }
}
