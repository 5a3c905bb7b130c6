/*
 * Binds a two-type list of collected English sentences. Type 0 rows are section headers, and type
 * 1 rows show one sentence with its type label, a "position/total" counter, parent word, phonetic
 * symbol, pronunciation chips, definition and sentence text. On each bind, visibleFieldCodes
 * decides which of those fields show. Per-row toggles then change them: the hide button flips the
 * item's hasLookSentenceText and rebinds, and the symbol area swaps the hint with the chip list.
 * Owners set totalCount, categoryCode, selectedUwid and the two callbacks before binding. Row
 * clicks record lastClickedItem and lastClickedPosition and then report outward through
 * onWordClick and onSubitemAction.
 */
package com.welderex.collection.ui.collection.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.api.FontTypfaceProxy
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.pojo.CollectionSubstanceSubitemTitle
import com.welderex.collection.pojo.FavoriteSentence
import com.welderex.collection.ui.collection.ui.CollectionReviewContentsActivity
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.FontSource
import welderex.hub.RectOffsetApplier

/**
 * The adapter starts with no data because null is passed to the base class. viewModel is handed to
 * every pronunciation adapter and builds the definition spans.
 */
class CollectionEnglishSentenceContentAdapter(val viewModel: CollectionViewModel) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * The font comes through the FontTypfaceProxy delegate for APP_COMMON and is applied only to
     * the phonetic symbol TextView.
     */
    private val wysFont by FontTypfaceProxy(FontSource.APP_COMMON)
    /**
     * This is written during binding with the layout position of the row whose uwid equals
     * selectedUwid. Nothing here resets it, so it keeps the last matching row that was bound.
     */
    var selectedPosition: Int? = null

    /**
     * When null, the pronunciation, definition and sentence binders are all skipped, so those
     * views keep whatever visibility the layout or a recycled row left them with.
     */
    var visibleFieldCodes: Set<String>? = null
    /**
     * This is the denominator of the row counter. For example, item position 3 with totalCount 20
     * shows "3/20", and a null count prints as "3/null".
     */
    var totalCount: Int? = null

    var unusedIndex: Int? = null
    var unusedCount: Int? = null
    /**
     * A row is marked as selected only when this is non-empty and equals that row's
     * sentenceData.uwid.
     */
    var selectedUwid : String? = null
    /** The item and position of the last row clicked; owners clear them when the list is replaced. */
    var lastClickedItem: MultiItemEntity? = null
    var lastClickedPosition: Int? = null
    /** The same as [lastClickedItem], under the name the sentence list uses. */
    var selectedItem: MultiItemEntity?
        get() = lastClickedItem
        set(value) { lastClickedItem = value }
    /**
     * This is the scale type of the shared scale, or 1 when there is none. It is passed to
     * buildSymbolSpannable when the definition is built.
     */
    var displayMode = RectOffsetApplier.sharedScale?.scaleType() ?: 1
    /**
     * This only changes how header titles are worded.
     */
    var categoryCode : String? = null

    var onWordClick: ((word: IInsideWord) -> Unit)? = null
    /**
     * The callback receives the settings icon as anchor, the row item, its adapter position and
     * the id R.id.sentence_setting as the tag.
     */
    var onSubitemAction: ((anchor: View, data: MultiItemEntity, position: Int, subItemTag: Int) -> Unit)? = null

    /**
     * Every item's itemType must be 0 (header layout) or 1 (sentence layout), because convert
     * handles only these two.
     */
    init {
        addItemType(0, R.layout.collection_substance_item_lib_title)
        addItemType(
            1,
            R.layout.collection_sentence_english_item_level_lib_content
        )
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            0 -> {
                // Header rows must be CollectionSubstanceSubitemTitle instances, and the cast is
                // unchecked on the generic type.
                val itemTitle: CollectionSubstanceSubitemTitle<IInsideWord> =
                    item as CollectionSubstanceSubitemTitle<IInsideWord>
                // For these two category codes the title acts as a flag: "1" shows the unmaster
                // string and any other value shows the master string.
                if (categoryCode == "10014" || categoryCode == "10015") {
                    val itemName = if (itemTitle.title == "1") {
                        mContext.getString(R.string.unmaster)
                    } else {
                        mContext.getString(R.string.master)
                    }
                    helper.setText(R.id.head_title, itemName)
                } else {
                    helper.setText(R.id.head_title, itemTitle.title)
                }
            }
            1 -> {
                val itemOne = item as CollectionSubstanceSubitemOne<IInsideWord>
                val data = itemOne.sentenceData

                val sentenceTv = helper.itemView.findViewById<TextView>(R.id.tv_parent_word)
                // Five known types each set a label string and show the label. Any other type,
                // including null data, hides the label, which also clears a label left on a
                // recycled view.
                when (data?.sentence?.type) {
                    "derivative" -> {
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_other_type).text = mContext.getString(R.string.title_derivative)
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_other_type).visibility = View.VISIBLE
                    }
                    "lexunit" -> {
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_other_type).text = mContext.getString(R.string.title_lexunit)
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_other_type).visibility = View.VISIBLE
                    }
                    "lexunitspoken" -> {
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_other_type).text = mContext.getString(R.string.lexunitspoken)
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_other_type).visibility = View.VISIBLE
                    }
                    "sentence" -> {
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_other_type).text = mContext.getString(R.string.title_sentence)
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_other_type).visibility = View.VISIBLE
                    }
                    "phrase" -> {
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_other_type).text = mContext.getString(R.string.phrase)
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_other_type).visibility = View.VISIBLE
                    }
                    else -> {
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_other_type).visibility = View.GONE
                    }
                }
                helper.itemView.findViewById<TextView>(R.id.item_position).text =
                    "${itemOne.position}/${totalCount}"
                // The parent word row shows only for a non-empty parentWord, rendered as HTML in
                // the app typeface.
                if (data?.sentence?.parentWord.isNullOrEmpty()) {
                    helper.itemView.findViewById<LinearLayout>(R.id.ll_parent_word).visibility = View.GONE
                } else {
                    helper.itemView.findViewById<LinearLayout>(R.id.ll_parent_word).visibility = View.VISIBLE
                    sentenceTv.text = WelderexAppStringApi.text2Html(data?.sentence?.parentWord)
                    sentenceTv.typeface = FontTypfaceProxy.appTypeface
                }
                WelderexLogApi.v(
                    TAG,
                    "[sentence] index=${helper.bindingAdapterPosition} uwid=${data?.uwid}  word=${data?.sentence?.word} parentWord=${data?.sentence?.parentWord} " +
                            "parentUwid=${data?.sentence?.parentUwid}"
                )
                // 音标为空时清空并隐藏
                if (data != null) {
                    // The symbol text is filled here before setPronounceVisible runs, because that
                    // method hides the symbol whenever its text is empty.
                    if (data.sentence?.symbol.isNullOrEmpty()) {
                        helper.getView<TextView>(R.id.symbol).text = ""
                        helper.getView<TextView>(R.id.symbol).visibility = View.GONE
                    } else {
                        helper.setTypeface(R.id.symbol, wysFont)
                        helper.getView<TextView>(R.id.symbol).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.symbol).text =
                            WelderexAppStringApi.text2Html(data?.sentence?.symbol)
                    }
                    // A new pronunciation adapter and ChipsLayoutManager are attached on every
                    // bind. Chip selection therefore lives in each pronunciation item's isClick
                    // flag, not in the adapter.
                    val adapter = CollectionPronounceAdapter(viewModel)
                    helper.getView<RecyclerView>(R.id.word_pronounce_rv).adapter = adapter
                    val layoutManager =
                        ChipsLayoutManager.newBuilder(mContext)
                            .setScrollingEnabled(false)
                            .setOrientation(ChipsLayoutManager.HORIZONTAL)
                            .build()
                    helper.getView<RecyclerView>(R.id.word_pronounce_rv).layoutManager =
                        layoutManager
                    // A row with data must have a non-null uwid, or this line throws.
                    adapter.dictCode = data.uwid!!
                    // The symbol is shown in chips only when there are at least two
                    // pronunciations. For example, one entry gives false and three give true.
                    adapter.showSymbol = !(data.sentence?.pron == null || data.sentence!!.pron!!.size <= 1)
                    adapter.notifyDataSetChanged()
                    // With a null pron list, the new adapter keeps no items and the chip list is
                    // empty.
                    if (data.sentence?.pron != null) {
                        adapter.setNewData(data.sentence!!.pron!!)
                    }
                    // With two or more pronunciations, a tap marks only the tapped index as
                    // clicked and refreshes every chip. A single chip ignores taps.
                    adapter.setOnItemClickListener { baseQuickAdapter, _, i ->
                        if (baseQuickAdapter.data.size > 1) {
                            for (index in baseQuickAdapter.data.indices) {
                                (baseQuickAdapter.data[index] as IInsideWord.DictPronounce).isClick = index == i
                                baseQuickAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }
                // setPronounceVisible runs after the symbol bind and overrides its visibility. The
                // sentence text also shows when the row's hasLookSentenceText has been toggled on,
                // even without code "10020".
                if (visibleFieldCodes != null) {
                    if (visibleFieldCodes!!.contains("10018")) {
                        setPronounceVisible(helper, true)
                    } else {
                        setPronounceVisible(helper, false)
                    }
                    if (visibleFieldCodes!!.contains("10019")) {
                        bindSentenceDefine(helper, data, true)
                    } else {
                        bindSentenceDefine(helper, data, false)
                    }
                    if (visibleFieldCodes!!.contains("10020") || data?.hasLookSentenceText == true) {
                        bindSentenceText(helper, data, true)
                    } else {
                        bindSentenceText(helper, data, false)
                    }
                }
                // 选中态：按 selectedUwid 识别
                if (itemOne.sentenceData != null) {
                    // The label icon is hidden on every other row, so recycled views do not keep a
                    // stale marker.
                    if (!selectedUwid.isNullOrEmpty() && selectedUwid == itemOne.sentenceData?.uwid) {
                        helper.itemView.findViewById<ImageView>(R.id.label_iv).visibility = View.VISIBLE
                        selectedPosition = helper.layoutPosition
                    } else {
                        helper.itemView.findViewById<ImageView>(R.id.label_iv).visibility = View.GONE
                    }
                }
                // 整条点击：回调给外部
                helper.itemView.setOnClickListener {
                    // The item and position are recorded before the callback runs, so the listener
                    // can read them. The callback requires data and its sentence to be non-null.
                    lastClickedItem = item
                    lastClickedPosition = helper.layoutPosition
                    onWordClick?.invoke(data!!.sentence!!)
                }
                // 设置按钮：通过回调交给外部处理
                val sentenceSettingIv = helper.itemView.findViewById<ImageView>(R.id.sentence_setting)
                // Inside CollectionReviewContentsActivity the icon is hidden, but its click
                // listener is still attached below.
                if (mContext is CollectionReviewContentsActivity) {
                    sentenceSettingIv.visibility = View.GONE
                }
                sentenceSettingIv.setOnClickListener {
                    onSubitemAction?.invoke(
                        sentenceSettingIv, itemOne, helper.bindingAdapterPosition,
                        R.id.sentence_setting)
                }

                // The flip is skipped while hasLookHintSentence is set. The rebind from
                // notifyItemChanged applies the new flag through bindSentenceText, but only when
                // visibleFieldCodes is non-null.
                helper.itemView.findViewById<ImageView>(R.id.hide_sentence_tv).setOnClickListener {
                    if (data != null) {
                        if (!data.hasLookHintSentence) {
                            data?.hasLookSentenceText = !data.hasLookSentenceText
                        }
                    }
                    notifyItemChanged(helper.bindingAdapterPosition)
                }
                val posHint = helper.getView<TextView>(R.id.hide_pos_hint)
                val pronounceList = helper.getView<RecyclerView>(R.id.word_pronounce_rv)
                // Tapping the symbol area swaps which of the hint and the pronunciation list is
                // shown on this row only; a later rebind follows the field codes again.
                helper.getView<FrameLayout>(R.id.symbol_fl).setOnClickListener {
                    // Whichever of the two views is currently visible decides the direction of the
                    // swap.
                    if (posHint.isVisible) {
                        posHint.visibility = View.GONE
                        pronounceList.visibility = View.VISIBLE
                    } else {
                        pronounceList.visibility = View.GONE
                        posHint.visibility = View.VISIBLE
                    }
                }

            }
        }
    }


    /**
     * Shows the chip list and symbol and hides the hint, or does the reverse. Afterwards the
     * symbol is hidden again if its text is empty, so callers must set the symbol text before
     * calling this.
     */
    fun setPronounceVisible(helper: BaseViewHolder, visible: Boolean) {
        if (visible) {//可见
            helper.getView<RecyclerView>(R.id.word_pronounce_rv).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.symbol).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.hide_pos_hint).visibility = View.GONE

        } else {
            helper.getView<RecyclerView>(R.id.word_pronounce_rv).visibility = View.GONE
            helper.getView<TextView>(R.id.symbol).visibility = View.GONE
            helper.getView<TextView>(R.id.hide_pos_hint).visibility = View.VISIBLE
        }
        if (helper.getView<TextView>(R.id.symbol).text.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.symbol).visibility = View.GONE
        }
    }

    /**
     * The spannable is built by viewModel from the sentence with displayMode and a default size of
     * 15. Visibility is first set from whether the spannable is empty, and then visible sets the
     * final state. When the definition is hidden, the separate hint view is shown in its place.
     */
    fun bindSentenceDefine(helper: BaseViewHolder, data: FavoriteSentence<IInsideWord>?, visible: Boolean) {
        val tv = helper.itemView.findViewById<TextView>(R.id.sentence_define_tv)
        tv.typeface = FontTypfaceProxy.appTypeface
        val symbolText = viewModel.buildSymbolSpannable(data?.sentence, displayMode, defaultSize = 15)
        tv.visibility = if (symbolText.isEmpty()) View.GONE else View.VISIBLE
        tv.text = symbolText
        if (visible) {
            tv.visibility = View.VISIBLE
            helper.itemView.findViewById<TextView>(R.id.hide_sentence_define_hint).visibility = View.GONE

        } else {
            tv.visibility = View.GONE
            helper.itemView.findViewById<TextView>(R.id.hide_sentence_define_hint).visibility = View.VISIBLE
        }
    }

    /**
     * The text colour is collection_remark_word when familiar is 4 and font_color_main otherwise.
     * When the sentence is hidden, the hide_sentence_tv icon is shown instead, and that icon is
     * what the user taps to reveal the sentence.
     */
    fun bindSentenceText(helper: BaseViewHolder, data: FavoriteSentence<IInsideWord>?, visible: Boolean) {
        val tv = helper.itemView.findViewById<TextView>(R.id.sentence_tv)
        if (data?.familiar == 4) {
            helper.setTextColor(
                R.id.sentence_tv,
                ContextCompat.getColor(mContext, R.color.collection_remark_word)
            )
        } else {
            helper.setTextColor(
                R.id.sentence_tv,
                ContextCompat.getColor(mContext, R.color.font_color_main)
            )
        }
        tv.typeface = FontTypfaceProxy.appTypeface
        tv.text = WelderexAppStringApi.text2Html(data?.sentence?.word)
        if (visible) {
            tv.visibility = View.VISIBLE
            helper.itemView.findViewById<ImageView>(R.id.hide_sentence_tv).visibility = View.GONE

        } else {
            tv.visibility = View.GONE
            helper.itemView.findViewById<ImageView>(R.id.hide_sentence_tv).visibility = View.VISIBLE
        }
    }
}
