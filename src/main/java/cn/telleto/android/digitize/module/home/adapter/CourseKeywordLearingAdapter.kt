/*
 * Binds a mixed list of keyword-learning items, choosing the branch by the item's own itemType
 * rather than the holder's view type. Type 0 shows CourseDifficultFulldataInfo text converted from
 * HTML; type 1 shows a keyword with pinyin and definition, plus video and dtype icons whose taps
 * go to the two callback properties. Items are cast with as?, so a null item or one of the wrong
 * class leaves the row's fields unchanged instead of throwing.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.telleto.android.digitize.pojo.CourseDifficultFulldataInfo
import cn.telleto.android.digitize.pojo.CourseKeywordLearningInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.setAssetTypeface

class CourseKeywordLearingAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    constructor(data: MutableList<MultiItemEntity>?) : super(data) {}

    /**
     * Both callbacks are read when an icon is tapped, not when the row is bound, so they can be
     * set or replaced after binding; while null, taps do nothing.
     */
    var videoClickListener: ((CourseKeywordLearningInfo) -> Unit)? = null

    var dtypeClickListener: ((CourseKeywordLearningInfo) -> Unit)? = null

    public override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {
        when (item?.itemType) {
            0 -> {
                val explainWord = item as? CourseDifficultFulldataInfo
                val htmlText = explainWord?.info
                holder.itemView.findViewById<TextView>(R.id.keyword_content).text = WelderexAppStringApi.text2Html(htmlText)
            }

            1 -> {
                val view = holder.itemView.findViewById<View>(R.id.item_divider)
                view.visibility = if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
                val wordInfo = item as? CourseKeywordLearningInfo
                wordInfo?.let { info ->
                    setAssetTypeface("font/hei.ttf", holder.itemView.findViewById<TextView>(R.id.tv_course_keyword))
                    holder.itemView.findViewById<TextView>(R.id.tv_course_keyword).text = (WelderexAppStringApi.text2Html(
                        mContext.getString(R.string.course_keyword_word_content, info.word, info.pinyin ?: "", info.def ?: "")
                    ))
                    // The dtype icon is shown only when dtype is non-null and not empty; the elvis
                    // branch hides it in every other case, so a reused row never keeps an earlier
                    // icon.
                    info.dtype?.takeIf { it.isNotEmpty() }?.let {
                        holder.itemView.findViewById<ImageView>(R.id.iv_dtype_icon).visibility = View.VISIBLE
                    } ?: holder.itemView.findViewById<ImageView>(R.id.iv_dtype_icon).let { holder.itemView.findViewById<ImageView>(R.id.iv_dtype_icon).visibility = View.GONE }
                    holder.itemView.findViewById<ImageView>(R.id.iv_play_video).setOnClickListener { videoClickListener?.invoke(info) }
                    holder.itemView.findViewById<ImageView>(R.id.iv_dtype_icon).setOnClickListener { dtypeClickListener?.invoke(info) }
                }
            }
        }
    }
}
