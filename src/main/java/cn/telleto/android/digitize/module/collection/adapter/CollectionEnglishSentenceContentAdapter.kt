/*
 * Binds a two-type list of favorites. Type 0 rows show an ExpandableTitleItem heading. Type 1 rows
 * show a FavoriteItem's saved DictWord with its type label, position counter, parent word,
 * pronunciation buttons, definition and text. For sentence rows, convert calls the companion
 * helpers and bindDefinition, and which parts they show depends on the codes held in
 * displayOptions. It then marks the row whose uwid equals highlightedUwid and records that row's
 * position. Playback and definition text go through the shared CollectionViewModel2, and briefMode
 * is read once from a preference at construction.
 */
package cn.telleto.android.digitize.module.collection.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioPlayView

import welderex.hub.CollectionViewModel2
import welderex.hub.ExpandableTitleItem
import welderex.hub.FavoriteItem
import welderex.hub.HideSentenceClickListener
import welderex.hub.PreferenceProperty
import welderex.hub.SentenceClickListener
import welderex.hub.SettingsStore
import welderex.hub.TypefaceCache
import welderex.hub.applyFont

/**
 * Adapter for the collection's sentence list; the view type numbers registered in the init block
 * below must match the branches in convert.
 */
@Deprecated("Use WelderexCollectionModule")
class CollectionEnglishSentenceContentAdapter(val viewModel: CollectionViewModel2) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Init blocks run in declaration order, so this load happens before the preference behind
     * briefMode is read in the next init block.
     */
    init {
        SettingsStore.instance.load()
    }

    var briefMode = 1

    init {
        // The delegated local is read once here, so briefMode keeps this value for every later
        // definition lookup unless it is reassigned.
        val brief: Int by PreferenceProperty("072", 1)
        briefMode = brief
        // Type 0 is a title row and type 1 is a sentence row; convert casts items by these same
        // numbers.
        addItemType(0, R.layout.collection_substance_item_title)
        addItemType(
            1,
            R.layout.collection_sentence_english_item_level_content
        )
    }

    /**
     * When null, convert skips the phonemic, definition and sentence binding entirely; otherwise
     * codes 10018, 10019 and 10020 switch those three parts on.
     */
    var displayOptions: Set<Int>? = null
    /**
     * Written by convert with the layoutPosition of the row whose uwid matches highlightedUwid; a
     * bind without a match does not reset it.
     */
    var highlightedPosition: Int? = null
    var selectedId: Int? = null
    /** Uwid of the item shown with the label mark */
    var highlightedUwid: String? = null
    /**
     * Denominator of each row's counter, for example position 3 with totalCount 12 shows 3/12.
     */
    var totalCount: Int? = null

    var onWordClick: ((DictWord) -> Unit)? = null
    var onItemClick: ((View, MultiItemEntity, itemId: Int, position: Int) -> Unit)? = null

    /** Binds a title row or a sentence row to its Views */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {

            0 -> {
                // A type 0 row must hold an ExpandableTitleItem, or this cast throws.
                val itemTitle = item as ExpandableTitleItem
                helper.setText(R.id.head_title, itemTitle.title)
            }

            1 -> {
                val favoriteItem = item as FavoriteItem
                val favoriteSentence = favoriteItem.favoriteSentence
                val sentence = favoriteSentence?.sentence

                // Each known type sets both the label text and its visibility, because a recycled
                // row may have had the label hidden; a null or unknown type hides it.
                when (sentence?.type) {
                    "derivative" -> {
                        helper.setText(
                            R.id.tv_collection_other_type,
                            mContext.getString(R.string.title_derivative)
                        )
                        helper.setVisible(R.id.tv_collection_other_type, true)
                    }
                    "phrase" -> {
                        helper.setText(
                            R.id.tv_collection_other_type,
                            mContext.getString(R.string.phrase)
                        )
                        helper.setVisible(R.id.tv_collection_other_type, true)
                    }
                    "lexunit" -> {
                        helper.setText(
                            R.id.tv_collection_other_type,
                            mContext.getString(R.string.title_lexunit)
                        )
                        helper.setVisible(R.id.tv_collection_other_type, true)
                    }
                    "lexunitspoken" -> {
                        helper.setText(
                            R.id.tv_collection_other_type,
                            mContext.getString(R.string.lexunitspoken)
                        )
                        helper.setVisible(R.id.tv_collection_other_type, true)
                    }
                    "sentence" -> {
                        helper.setText(
                            R.id.tv_collection_other_type,
                            mContext.getString(R.string.title_sentence)
                        )
                        helper.setVisible(R.id.tv_collection_other_type, true)
                    }
                    else -> {
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_other_type).visibility = View.GONE
                    }
                }
                helper.setText(R.id.item_position, "${favoriteItem.position.toString()}/$totalCount")
                applyFont("font/wys_lwddgjyycd.ttf", helper.itemView.findViewById<TextView>(R.id.tv_parent_word))
                // The parent word row is hidden for a null or empty parentWord and shown with its
                // HTML-converted text otherwise.
                if (sentence?.parentWord.isNullOrEmpty()) {
                    helper.itemView.findViewById<LinearLayout>(R.id.ll_parent_word).visibility = View.GONE
                } else {
                    helper.setVisible(R.id.ll_parent_word, true)
                    helper.setText(
                        R.id.tv_parent_word,
                        WelderexAppStringApi.text2Html(sentence?.parentWord)
                    )
                }
                WelderexLogApi.d(
                    TAG, "[sentence] index=${helper.bindingAdapterPosition}" +
                            " uwid=${sentence?.uwid}  word=${sentence?.word}" +
                            " parentWord=${sentence?.parentWord} parentUwid=${sentence?.parentUwid}"
                )

                // Each part receives an explicit true or false, so a recycled row is reset to the
                // current options.
                this.displayOptions?.let {

                    if (displayOptions!!.contains(10018)) {
                        updatePhonemicVisibility(helper, true, sentence)
                    } else {
                        updatePhonemicVisibility(helper, false, sentence)
                    }
                    if (displayOptions!!.contains(10019)) {
                        bindDefinition(helper, true, sentence)
                    } else {
                        bindDefinition(helper, false, sentence)
                    }
                    if (displayOptions!!.contains(10020)) {
                        bindSentence(helper, true, sentence)
                    } else {
                        bindSentence(helper, false, sentence)
                    }

                }

                //set this view highlighted.
                val hUwid = highlightedUwid
                // A sentence row requires a non-null favoriteSentence; the highlight compares its
                // uwid, not the inner sentence's uwid.
                val favorite = favoriteSentence!!
                // Both conditions are needed so that an empty highlightedUwid never marks a row
                // whose uwid is also empty.
                if (!hUwid.isNullOrEmpty() && hUwid == favorite.uwid) {
                    helper.setVisible(R.id.label_iv, true)
                    highlightedPosition = helper.layoutPosition
                } else {
                    helper.itemView.findViewById<ImageView>(R.id.label_iv).visibility = View.GONE
                }

                // Listeners are replaced on every bind so they capture this holder and sentence
                // rather than those of a previous bind.
                helper.itemView.setOnClickListener(SentenceRowClickListener(helper, this, sentence))
                helper.itemView.findViewById<ImageView>(R.id.sentence_setting)
                    .setOnClickListener(SentenceClickListener(this, helper, favoriteItem))

                helper.itemView.findViewById<AppAudioPlayView>(R.id.play_english_phonemic_iv).setOnClickListener {
                    playBritishPronunciation(this, sentence, helper)
                }
                helper.itemView.findViewById<AppAudioPlayView>(R.id.play_america_phonemic_iv).setOnClickListener {
                    playAmericanPronunciation(this, sentence, helper)
                }

                // The shown hint lets the user act on a sentence whose text is hidden by
                // bindSentence.
                helper.itemView.findViewById<ImageView>(R.id.hide_sentence_tv).setOnClickListener(
                    HideSentenceClickListener(helper, this, 0, sentence)
                )
            }
        }
    }

    companion object {

        /**
         * With no pronunciations, the whole phonemic row hides. With exactly two entries, both
         * buttons show without checking their lang. Otherwise each entry with lang "b" or "u"
         * shows its own button and hides the other, so the last such entry decides. For example, a
         * single "u" entry hides the British button and shows the American one, and entries with
         * any other lang change nothing.
         */
        private fun updatePhonemicVisibility(
            helper: BaseViewHolder,
            isVisible: Boolean,
            sentence: DictWord?
        ) {
            if (sentence?.pron.isNullOrEmpty()) {
                helper.itemView.findViewById<LinearLayout>(R.id.phonemic_ll).visibility = View.GONE
                return
            }

            if (isVisible) {
                helper.setVisible(R.id.phonemic_ll, true)

                if (sentence?.pron?.size == 2) {
                    helper.setVisible(R.id.play_english_phonemic_iv, true)
                    helper.setVisible(R.id.play_america_phonemic_iv, true)
                } else {
                    for (pronounce in sentence?.pron!!) {
                        when (pronounce.lang) {
                            "b" -> {
                                helper.setVisible(R.id.play_english_phonemic_iv, true)
                                helper.itemView.findViewById<AppAudioPlayView>(R.id.play_america_phonemic_iv)
                                    .visibility = View.GONE
                            }
                            "u" -> {
                                helper.itemView.findViewById<AppAudioPlayView>(R.id.play_english_phonemic_iv)
                                    .visibility = View.GONE
                                helper.setVisible(R.id.play_america_phonemic_iv, true)
                            }
                        }
                    }
                }

            } else {
                helper.itemView.findViewById<LinearLayout>(R.id.phonemic_ll).visibility = View.GONE
            }
        }

        /**
         * Uses the last "b" entry; with none, a null name and lang are passed on. The adapter's
         * context must be a BaseActivity, or the cast throws.
         */
        fun playBritishPronunciation(
            adapter: CollectionEnglishSentenceContentAdapter,
            sentence: DictWord?,
            helper: BaseViewHolder
        ) {
            val pronounce =
                sentence?.pron?.lastOrNull { it.lang == "b" }
            adapter.viewModel.playSoundNew(
                adapter.mContext as BaseActivity,
                helper.itemView.findViewById<AppAudioPlayView>(R.id.play_english_phonemic_iv),
                sentence?.uwid,
                pronounce?.name,
                pronounce?.lang,
                true
            )
        }

        private fun playAmericanPronunciation(
            adapter: CollectionEnglishSentenceContentAdapter,
            sentence: DictWord?,
            helper: BaseViewHolder
        ) {
            // Mirrors the British path but selects the last "u" entry and the American button.
            val pronounce =
                sentence?.pron?.lastOrNull { it.lang == "u" }
            adapter.viewModel.playSoundNew(
                adapter.mContext as BaseActivity,
                helper.itemView.findViewById<AppAudioPlayView>(R.id.play_america_phonemic_iv),
                sentence?.uwid,
                pronounce?.name,
                pronounce?.lang,
                true
            )
        }

        /**
         * The text is always set, and then exactly one of the sentence text and the
         * hide_sentence_tv hint is left visible.
         */
        private fun bindSentence(helper: BaseViewHolder, isVisible: Boolean, sentence: DictWord?) {
            helper.itemView.findViewById<AppCompatTextView>(R.id.sentence_tv).typeface =
                TypefaceCache.instance.getTypeface("font/wys_lwddgjyycd.ttf")
            helper.setText(
                R.id.sentence_tv,
                WelderexAppStringApi.text2Html(sentence?.word)
            )
            if (isVisible) {
                helper.setVisible(R.id.sentence_tv, true)
                helper.itemView.findViewById<ImageView>(R.id.hide_sentence_tv).visibility = View.GONE
            } else {
                helper.itemView.findViewById<AppCompatTextView>(R.id.sentence_tv).visibility = View.GONE
                helper.setVisible(R.id.hide_sentence_tv, true)
            }
        }
    }

    /**
     * A member function rather than a companion one, because it needs viewModel and briefMode. The
     * visibility set from an empty or non-empty definition is then overridden by isVisible, which
     * shows either the definition or its hint.
     */
    private fun bindDefinition(helper: BaseViewHolder, isVisible: Boolean, sentence: DictWord?) {
        helper.itemView.findViewById<AppCompatTextView>(R.id.sentence_define_tv).typeface =
            TypefaceCache.instance.getTypeface("font/wys_lwddgjyycd.ttf")
        // Passes 15 as the third argument, whereas the edit list uses 14 for the same lookup.
        val wordDef = viewModel.getWordDef(
            sentence, briefMode, 15
        )
        helper.itemView.findViewById<AppCompatTextView>(R.id.sentence_define_tv).visibility =
            if (wordDef.isNullOrEmpty()) View.GONE else View.VISIBLE // 为空隐藏,不为空显示
        helper.itemView.findViewById<AppCompatTextView>(R.id.sentence_define_tv).text = wordDef
        if (isVisible) {
            helper.setVisible(R.id.sentence_define_tv, true)
            helper.itemView.findViewById<TextView>(R.id.hide_sentence_define_hint).visibility = View.GONE
        } else {
            helper.itemView.findViewById<AppCompatTextView>(R.id.sentence_define_tv).visibility = View.GONE
            helper.setVisible(R.id.hide_sentence_define_hint, true)
        }
    }
}
