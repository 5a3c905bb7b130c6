/*
 * Binds each home column tile, a HomeModuleIntroInfo, to a cover image, a title and, depending on
 * dtype, a status line and a red point. The owner sets memorizeBean and redPointVisible before
 * refreshing the list, because each bind reads both for the dtype "3" and "1" tiles.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.HomeModuleMemorizeBean
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppResApi
import welderex.hub.DictResourceCache

class HomeColumnAdapterV5: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.home_column_item_content_v5_layout){

    /**
     * Read only by dtype "3" tiles; if it is null or has no unitInfos, the tile shows the
     * empty-review text instead of a count.
     */
    var memorizeBean: HomeModuleMemorizeBean? = null
    /**
     * Only true shows the red point on dtype "1" tiles; null behaves like false.
     */
    var redPointVisible: Boolean? = null
    private val screenWidth by lazy { mContext.resources.displayMetrics.widthPixels }
    private val screenHeight by lazy { mContext.resources.displayMetrics.heightPixels }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Null items are skipped; an item of any other type fails the cast.
        val data = item as HomeModuleInfo.HomeModuleIntroInfo? ?: return
        // The default cover is set first so a recycled holder keeps no earlier image when both
        // lookups below miss.
        helper.setImageResource(R.id.iv_item_icon,R.drawable.cover_module_default)
        val lexiconDict = DictResourceCache.findCikuDict(".ui_resources")
        val bytes = lexiconDict?.searchByKeyBytes(data.cover)
        if (bytes?.isNotEmpty() == true) {
            // decodeByteArray returns null for unreadable bytes, and then the default cover stays.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            bitmap?.let {
                helper.setImageBitmap(R.id.iv_item_icon, bitmap)
            }
        } else {
            //首页默认显示本地icon
            val resId = WelderexAppResApi.getDrawableIdByName(data.cover)
            // A non-positive id means no drawable has that name, so the default cover stays.
            if (resId > 0) {
                helper.setImageResource(R.id.iv_item_icon, resId)
            }
        }
        helper.setText(R.id.tv_item_name, data.title)
        // Passing true to setGone shows a view and false removes it from layout, so each branch
        // sets both views to undo what a recycled holder showed.
        when (data.dtype) {
            "1" -> {
                helper.setGone(R.id.tv_item_num, false)
                if (redPointVisible == true) {
                    helper.setGone(R.id.collect_red_point_image, true)
                } else {
                    helper.setGone(R.id.collect_red_point_image, false)
                }
            }
            //有复习单元时显示待复习字数，否则显示空状态文案
            "3" -> {
                helper.setGone(R.id.tv_item_num, true)
                if (memorizeBean?.unitInfos.isNullOrEmpty() || memorizeBean == null) {
                    helper.setText(R.id.tv_item_num,mContext.getString(R.string.review_empty_title))
                } else {
                    helper.setText(R.id.tv_item_num,mContext.getString(R.string.review_today_format,memorizeBean?.wordCount))
                }
                helper.setTextColor(
                    R.id.tv_item_num,
                    ContextCompat.getColor(mContext, R.color.color_4cffffff)
                )
                helper.setGone(R.id.collect_red_point_image, false)
            }
            "4" -> {
                helper.setGone(R.id.tv_item_num, true)
                helper.setText(R.id.tv_item_num,mContext.getString(R.string.upgrade_to_six_hint1))
                helper.setTextColor(
                    R.id.tv_item_num,
                    ContextCompat.getColor(mContext, R.color.color_ffffdc68)
                )
                helper.setGone(R.id.collect_red_point_image, false)
            }
            else->{
                // Any other dtype, null included, hides both the count and the red point.
                helper.setGone(R.id.tv_item_num, false)
                helper.setGone(R.id.collect_red_point_image, false)
            }
        }
    }
}
