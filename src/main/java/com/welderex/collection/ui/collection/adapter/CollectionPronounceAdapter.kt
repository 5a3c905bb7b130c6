/*
 * Shows a list of pronunciations for one word, one row per item, with a tinted play button and a
 * styled phonetic text. The owner sets showSymbol and dictCode (or its alias type) before rows
 * bind. convert picks the colour and label from the item's lang and builds the text with
 * buildSymbolText. A tap anywhere on the row plays the sound through AudioPlayerApi, using the
 * dictCode current at tap time with the item's name and lang.
 */
package com.welderex.collection.ui.collection.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import cn.welderex.lib.welderex_lib_common_base.tools.CustomTypefaceSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.FontTypfaceProxy
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.widget.AppAudioPlayView

import welderex.hub.AudioPlayerApi

/**
 * @Description 收藏音标列表适配器
 */
class CollectionPronounceAdapter(viewModel: CollectionViewModel) :
    BaseQuickAdapter<IInsideWord.DictPronounce, BaseViewHolder>(R.layout.pronounce_item_lib_layout) {
    private var data: MutableList<IInsideWord.DictPronounce> = mutableListOf()

    // 是否显示音标
    var showSymbol = true

    // 词典编码
    var dictCode: String? = null

    /** The other name of [dictCode]: the word (uwid) whose sounds the rows play. */
    var type: String?
        get() = dictCode
        set(value) {
            dictCode = value
        }

    /**
     * Rows are recycled, so both views are first set back to visible and then showSymbol is
     * applied; this keeps a view hidden by an earlier bind from staying hidden.
     */
    override fun convert(holder: BaseViewHolder, item: IInsideWord.DictPronounce?) {
        val playSound = holder.itemView.findViewById<AppAudioPlayView>(R.id.play_sound)
        val symbol = holder.itemView.findViewById<TextView>(R.id.symbol)

        // 将这两个控件的状态设置为可见
        symbol.visibility = View.VISIBLE
        playSound.visibility = View.VISIBLE

        // symbol 是否可见
        if (showSymbol) {
            holder.getView<TextView>(R.id.symbol).visibility = View.VISIBLE
        } else {
            holder.getView<TextView>(R.id.symbol).visibility = View.GONE
        }
        // Only a lang of exactly "b" takes the blue branch, which passes the raw symbol; a null
        // item or any other lang, null included, takes the red branch, which runs the symbol
        // through text2Html first.
        if (item?.lang == "b") {
            // 英音
            playSound.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.play_sound_blue
                )
            )
            val englishLabel = mContext.getString(R.string.english_symbol)
            ContextCompat.getColor(mContext, R.color.play_sound_blue)
            holder.setText(
                R.id.symbol,
                buildSymbolText(
                    item.symbol ?: "",
                    item.other,
                    englishLabel
                )
            )
        } else {
            // 美音
            playSound.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.play_sound_red
                )
            )
            val symbolText = WelderexAppStringApi.text2Html(item?.symbol).toString()
            val other = item?.other
            val americaLabel = mContext.getString(R.string.america_symbol)
            ContextCompat.getColor(mContext, R.color.play_sound_red)
            holder.setText(
                R.id.symbol,
                buildSymbolText(
                    symbolText,
                    other,
                    americaLabel
                )
            )
        }
        // The listener is replaced on every bind and captures this row's play view and item, so a
        // recycled row never plays the previous item.
        holder.itemView.setOnClickListener {
            playPronounce(playSound, item)
        }
    }

    /**
     * mContext is cast to AppBaseActivity, so the adapter must be attached inside such an activity
     * or a tap throws; if PlayerWithRetryAction is null, the safe call makes the tap do nothing.
     */
    private fun playPronounce(v: AppAudioPlayView, item: IInsideWord.DictPronounce?) {
        AudioPlayerApi.PlayerWithRetryAction?.play(
            (mContext as AppBaseActivity), v, dictCode, item?.name,
            item?.lang, null, null
        )
    }

    companion object {
        /**
         * Appends up to three parts in this order: the label (only when gtypeId differs from
         * atypeId), then other with a trailing space in the 14f symbol face, then symbol in the
         * 15f face. A null or empty other and a blank symbol are skipped, so the result can be
         * just the label or empty.
         */
        fun buildSymbolText(
            symbol: String,
            other: String?,
            extraLable: String
        ): SpannableStringBuilder {
            val builder = SpannableStringBuilder()
            if (WelderexAppEnvApi.gtypeId != WelderexAppEnvApi.atypeId) {
                builder.append(WelderexAppStringApi.text2Html(extraLable))
            }
            if (!other.isNullOrEmpty()) {
                var slashStr = SpannableString("$other ")
                val slashface = FontTypfaceProxy.symbolface
                val slashFont: CustomTypefaceSpan =
                    CustomTypefaceSpan("symbol", slashface, 14.0f)
                // The end offset covers the appended space; for other "ab" the string is "ab " and
                // the span runs from 0 to 3.
                slashStr.setSpan(slashFont, 0, other.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(slashStr)
            }
            if (symbol.isNotBlank()) {
                var symbolStr = SpannableString(symbol)
                val symbolFace = if (WelderexAppEnvApi.gtypeId == WelderexAppEnvApi.atypeId) {
                    FontTypfaceProxy.symbolV5face
                } else {
                    FontTypfaceProxy.symbolV5face
                }
                val symbolFont: CustomTypefaceSpan =
                    CustomTypefaceSpan("symbol", symbolFace, 15.0f)
                // Offsets are relative to symbolStr rather than the builder, so they stay correct
                // whatever was appended before it.
                symbolStr.setSpan(
                    symbolFont,
                    0,
                    symbol.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(symbolStr)
            }
            return builder
        }
    }
}
