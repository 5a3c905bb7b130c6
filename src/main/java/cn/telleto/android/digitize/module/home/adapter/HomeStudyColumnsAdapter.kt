/*
 * Binds the daily-study cards. Each HomeModuleIntroInfo gets a cover from the resource dictionary
 * or from a drawable of the same name, a size tied to screen width, and a study mark from
 * studyStatusMap, which the owner fills before refreshing.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.graphics.BitmapFactory
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppResApi
import welderex.hub.DictResourceCache

class HomeStudyColumnsAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.home_study_columns_item_layout){

    var studyStatusMap: HashMap<String, Boolean>? = null

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val data = item as HomeModuleInfo.HomeModuleIntroInfo? ?: return
        // The default is set first so a recycled card keeps no earlier cover when both lookups
        // miss.
        helper.setImageResource(R.id.iv_daily_study_bg,R.drawable.cover_module_default)
        val lexiconDict = DictResourceCache.findDict("8207", ".ui_resources",false)
        val bytes = lexiconDict?.searchByKeyBytes(data.cover)
        if (bytes?.isNotEmpty() == true) {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            bitmap?.let {
                helper.setImageBitmap(R.id.iv_daily_study_bg, bitmap)
            }
        } else {
            //首页显示本地icon
            val resId = WelderexAppResApi.getDrawableIdByName(data.cover)
            if (resId > 0) {
                helper.setImageResource(R.id.iv_daily_study_bg, resId)
            }
        }
        val itemView = helper.itemView
        val params = itemView.layoutParams
        // Width is 43% of screen width and height is 1.06 times the width; for example, 1080 px
        // gives 464 by 491 px after truncation.
        params.width = (mContext.resources.displayMetrics.widthPixels * 0.43F).toInt()
        params.height = (params.width * 1.06F).toInt()
        itemView.layoutParams = params
        // iv_daily_study is shown only when the map holds true for this dtype; false, a missing
        // entry or a null map hides it.
        if (studyStatusMap?.get(data.dtype) != null) {
            if (studyStatusMap?.get(data.dtype)!!) {
                helper.setGone(R.id.iv_daily_study, true)
            } else {
                helper.setGone(R.id.iv_daily_study, false)
            }
        } else {
            helper.setGone(R.id.iv_daily_study, false)
        }
    }
}
