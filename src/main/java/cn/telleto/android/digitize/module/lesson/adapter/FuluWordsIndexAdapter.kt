/*
 * Binds a two-type word index list: rows with view type 9901 are section headers showing a name
 * and child count, and rows with 9902 are word entries. Full binds go through convert, which casts
 * each entity to the header or word model by view type, so an entity must match its item type.
 * convertPayloads handles only payload 776, which recolours a header title without a full rebind.
 */
package cn.telleto.android.digitize.module.lesson.adapter

import androidx.core.content.ContextCompat

import cn.telleto.android.digitize.pojo.WordIndexHeaderInfo
import cn.telleto.android.digitize.pojo.WordIndexInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.HtmlEscaper

class FuluWordsIndexAdapter protected constructor() : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    override fun convert(holder: BaseViewHolder, entity: MultiItemEntity?) {
        when (holder.itemViewType) {
            // header row
            9901 -> {
                // The cast throws if a header-typed row carries a non-header entity.
                val info = entity as WordIndexHeaderInfo
                holder.setText(R.id.tv_hot_word_header, info.name)
                // A full bind always resets the title to the main font color, so only the 776
                // payload path can turn it red.
                holder.setTextColor(R.id.tv_hot_word_header, ContextCompat.getColor(mContext, R.color.font_color_main))
                holder.setText(R.id.tv_hot_word_number, mContext.getString(R.string.index_head_count, info.childCount))
            }
            // word row
            9902 -> {
                // With this library's setGone, false means GONE, so the point marker is hidden on
                // every word row.
                holder.setGone(R.id.iv_point, false)

                val info = entity as WordIndexInfo?
                if (info == null) {
                    WelderexLogApi.error(TAG, "WordIndexAdapter info is null")
                    // A null entity still gets a visible key, the row's adapter position such as
                    // "5", and the rest of the bind is skipped.
                    holder.setText(R.id.tv_key, holder.adapterPosition.toString())
                    return
                }

                if (info.bianxiWord == null) info.bianxiWord = null

                if (info.bianxiWord != null) {
                    holder.setText(R.id.tv_key, WelderexAppStringApi.text2Html(HtmlEscaper.formatKey(info.bianxiWord?.parentWord)))
                    // The arrow-prefixed parent label is shown only for a non-empty parent word
                    // and is hidden otherwise, so a recycled row drops an earlier label.
                    if (info.bianxiWord?.parentWord?.isNotEmpty() == true) {
                        holder.setText(R.id.tv_parent_key, if (info.bianxiWord?.parentWord == null) ""
                        else WelderexAppStringApi.text2Html(HtmlEscaper.formatParentKey("→${info.bianxiWord?.parentWord}")))
                        holder.setGone(R.id.tv_parent_key, true)
                    } else {
                        holder.setGone(R.id.tv_parent_key, false)
                    }
                    holder.setText(R.id.tv_pos, mContext.getString(R.string.symbol, info.bianxiWord?.head?.pos ?: ""))
                } else {
                    // Without the word object the row falls back to the bare uwid as its key.
                    holder.setText(R.id.tv_key, "${info.uwid}")
                    WelderexLogApi.error(TAG, "WordIndexAdapter uwid=${info.uwid} dictWord is null!")
                }
            }

        }
    }

    override fun convertPayloads(helper: BaseViewHolder, item: MultiItemEntity?, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                776 -> {
                    // Payload 776 is ignored for word rows.
                    if (helper.itemViewType == 9901) {
                        // only the header color is refreshed here
                        val info = item as WordIndexHeaderInfo
                        // A header with a null name turns red, and any other header gets the main
                        // font color.
                        if (info.name == null) {
                            helper.setTextColor(R.id.tv_hot_word_header, ContextCompat.getColor(mContext, R.color.main_red))
                        } else {
                            helper.setTextColor(R.id.tv_hot_word_header, ContextCompat.getColor(mContext, R.color.font_color_main))
                        }
                    }
                }
            }
        }
    }
}
