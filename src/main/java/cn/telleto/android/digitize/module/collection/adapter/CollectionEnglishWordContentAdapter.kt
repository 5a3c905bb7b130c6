/*
 * Binds a two-type list of collected English words: type 0 rows show a section title, and type 1
 * rows show one word with its phonetic symbol, pronunciations, part of speech, definition and
 * position counter. The owning screen sets the public fields (header type, display flags, total
 * count, selected uwid), and changes show only when rows are bound again, because convert reads
 * them only then. Three companion extensions switch the word, definition and pronunciation views
 * of a row according to displayFlags. Every tap on a word row goes to onItemClick with the row's
 * item, the last marked position and the row's current position.
 */
package cn.telleto.android.digitize.module.collection.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.widgets.AutoWrapTextView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CollectionSubstanceSubitemOne
import welderex.hub.CollectionSubstanceSubitemTitle
import welderex.hub.CollectionViewModel2
import welderex.hub.Helpers
import welderex.hub.PreferenceDelegate
import welderex.hub.StringUtils
import welderex.hub.insertSoftHyphens

@StabilityInferred(parameters = 0)
class CollectionEnglishWordContentAdapter(private val viewModel: CollectionViewModel2, private val moduleCode: String) :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * Only 10014 and 10015 change behaviour: title rows then show the master or unmaster string
     * instead of the raw title.
     */
    var headerType: Int? = null
    var onWordClick: ((String) -> Unit)? = null
    var onItemClick: ((View, MultiItemEntity, Int, Int) -> Unit)? = null

    /**
     * When null, convert skips all three visibility toggles, so the word, definition and
     * pronunciation views keep whatever visibility they already had. When set, each of 10018,
     * 10019 and 10020 shows one part, and leaving a value out hides that part.
     */
    var displayFlags: Set<Int>? = null

    /**
     * Passed to getWordDefWithoutPos on every word row bind. It starts from the preference read in
     * init and the owner can change it afterwards.
     */
    var briefLevel: Int = 1

    /**
     * Both fonts are lazy, so each is loaded once on first use and then shared by all rows;
     * symbolFont is only touched when moduleCode is "8027".
     */
    private val symbolFont = lazy { Helpers.loadTypeface("font/symbol.ttf") }
    private val wysFont = lazy { Helpers.loadTypeface("font/wys_lwddgjyycd.ttf") }

    /**
     * Printed after each row's position: position 3 with totalCount 20 gives "3/20", and while it
     * is null the template prints "3/null".
     */
    var totalCount: Int? = null
    var extraId: Int? = null
    var extraCount: Int? = null
    //记录已选择的单词的uwid
    var selectedUwid: String? = null
    /**
     * Set to the layout position of the last bound row whose uwid matches selectedUwid, and never
     * cleared here, so it can point at a row bound earlier. Click callbacks send NO_POSITION while
     * it is still null.
     */
    var labelPosition: Int? = null

    init {
        // The delegated property is read once here, so the preference value is copied into
        // briefLevel at construction and later preference changes are not picked up by this
        // adapter.
        val brief: Int by PreferenceDelegate("072", 1)
        briefLevel = brief
        // 0: title item, 1: word content item
        addItemType(0, R.layout.collection_substance_item_lib_title)
        addItemType(1, R.layout.collection_substance_english_item_level_content)
    }

    /**
     * Chooses the binding by view type. The casts assume type 0 items are
     * CollectionSubstanceSubitemTitle and type 1 items are CollectionSubstanceSubitemOne; any
     * other item throws a ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            0 -> {
                val titleItem = item as CollectionSubstanceSubitemTitle
                when {
                    headerType == 10014 || headerType == 10015 -> {
                        val title = titleItem.title
                        // A title of "1" maps to the unmaster string, and any other title,
                        // including an empty one, maps to master.
                        val currMaster = if (title == "1")
                            mContext.getString(R.string.unmaster)
                        else
                            mContext.getString(R.string.master)
                        helper.setText(R.id.head_title, currMaster)
                    }
                    else -> {
                        helper.setText(R.id.head_title, titleItem.title)
                    }
                }
            }
            1 -> {
                val data = item as CollectionSubstanceSubitemOne
                val wordData = data.word

                // A null word skips all content binding, but the position counter and the click
                // listeners below are still set.
                if (wordData != null) {
                    helper.itemView.findViewById<FrameLayout>(R.id.content_fl).visibility = View.VISIBLE
                    helper.setTypeface(R.id.word_define_tv, wysFont.value)
                    // A familiar value of 4 gets the remark colour. Both branches set a colour, so
                    // a recycled view never keeps the previous row's colour.
                    if (wordData.familiar == 4)
                        helper.setTextColor(R.id.word_tv, ContextCompat.getColor(mContext, R.color.collection_remark_word))
                    else
                        helper.setTextColor(R.id.word_tv, ContextCompat.getColor(mContext, R.color.font_color_main))
                    WelderexLogApi.info(TAG, "uwid = ${wordData.insideData?.uwid}  word = ${wordData.insideData?.word}")
                    helper.itemView.findViewById<AutoWrapTextView>(R.id.word_tv).typeface = wysFont.value
                    // A null word becomes an empty string before insertSoftHyphens and the HTML
                    // conversion, so the view is cleared rather than left with old text.
                    helper.getView<TextView>(R.id.word_tv).text = WelderexAppStringApi.text2Html((wordData.insideData?.word
                            ?: "").insertSoftHyphens().toString())
                    // Both branches reset the symbol view. The empty text matters later, because
                    // setPronounceVisible hides the symbol whenever its text is empty.
                    if (wordData.insideData?.symbol?.isNotEmpty() == true) {
                        helper.itemView.findViewById<TextView>(R.id.symbol).typeface = wysFont.value
                        helper.itemView.findViewById<TextView>(R.id.symbol).visibility = View.VISIBLE
                        helper.itemView.findViewById<TextView>(R.id.symbol).text =
                                WelderexAppStringApi.text2Html(wordData.insideData?.symbol)
                    } else {
                        helper.itemView.findViewById<TextView>(R.id.symbol).text = ""
                        helper.itemView.findViewById<TextView>(R.id.symbol).visibility = View.GONE
                    }
                    // A new PronounceAdapter and layout manager are made on every bind, so no
                    // pronunciation state carries over between recycled rows.
                    val pronounceAdapter = PronounceAdapter(viewModel)
                    helper.itemView.findViewById<RecyclerView>(R.id.word_pronounce_rv).adapter = pronounceAdapter

                    // With scrolling off and horizontal orientation, the pronunciation chips flow
                    // into rows and the nested list does not scroll on its own.
                    val chipsLayoutManager =
                            ChipsLayoutManager.newBuilder(mContext)
                                    .setScrollingEnabled(false)
                                    .setOrientation(ChipsLayoutManager.HORIZONTAL)
                                    .build()
                    helper.itemView.findViewById<RecyclerView>(R.id.word_pronounce_rv).layoutManager = chipsLayoutManager

                    // Because of the !!, a row that has word data but a null uwid throws here.
                    pronounceAdapter.soundSource = wordData.uwid!!
                    pronounceAdapter.setNewData(wordData.insideData?.pron)
                    pronounceAdapter.setOnItemClickListener { _, _, _ -> }

                    // A null or empty definition falls back to the none_of_def text in the hint
                    // colour. Both branches set the colour because views are recycled.
                    val wordDef = viewModel.getWordDefWithoutPos(wordData.insideData, briefLevel)
                    if (!wordDef.isNullOrEmpty()) {
                        helper.itemView.findViewById<AppCompatTextView>(R.id.word_define_tv)
                                .setTextColor(ContextCompat.getColor(mContext, R.color.font_color_main))
                        helper.setText(R.id.word_define_tv, wordDef)
                    } else {
                        helper.itemView.findViewById<AppCompatTextView>(R.id.word_define_tv)
                                .setTextColor(ContextCompat.getColor(mContext, R.color.color_collection_hint))
                        helper.itemView.findViewById<AppCompatTextView>(R.id.word_define_tv)
                                .text = mContext.getString(R.string.none_of_def)
                    }
                    //标记已选择的单词
                    if(!selectedUwid.isNullOrEmpty() && selectedUwid == wordData.uwid) {
                        helper.itemView.findViewById<ImageView>(R.id.label_iv).visibility = View.VISIBLE
                        // Records where the marked row sits, so the click callbacks below can
                        // report it.
                        labelPosition = helper.layoutPosition
                    }else{
                        helper.itemView.findViewById<ImageView>(R.id.label_iv).visibility = View.GONE
                    }
                    // Module "8027" shows the raw part-of-speech HTML in the symbol font. Other
                    // modules wrap it in the symbol_def format string and keep the default
                    // typeface.
                    if (moduleCode == "8027") {
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_type).typeface = symbolFont.value
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_type).text =
                                WelderexAppStringApi.text2Html(wordData.insideData?.pos ?: "")
                    } else {
                        helper.itemView.findViewById<TextView>(R.id.tv_collection_type).text =
                                WelderexAppStringApi.text2Html(mContext.getString(
                                        R.string.symbol_def, wordData.insideData?.pos
                                        ?: ""))
                    }

//            内容是否显示切换
                    displayFlags?.let {
                        //切换音标显示
                        if (it.contains(10018)) {
                            helper.setPronounceVisible(true)
                        } else {
                            helper.setPronounceVisible(false)
                        }

                        //切换释义显示
                        if (it.contains(10019)) {
                            helper.setDefineVisible(true, data)
                        } else {
                            helper.setDefineVisible(false, data)
                        }

                        //切换单词显示
                        if (it.contains(10020)) {
                            helper.setWordVisible(true)
                        } else {
                            helper.setWordVisible(false)
                        }

                    }
                }
                // Runs for every type 1 row, even one without word data.
                helper.itemView.findViewById<TextView>(R.id.item_position).text = "${data.position}/$totalCount"

                // Listeners are reattached on every bind and read adapterPosition at tap time, so
                // they report the row's current position. The item they pass is the one captured
                // at bind time.
                helper.itemView.setOnClickListener {
                    onItemClick?.invoke(helper.itemView, data, labelPosition ?: RecyclerView.NO_POSITION,
                            helper.adapterPosition)
                }
                helper.itemView.findViewById<ImageView>(R.id.word_setting)
                        .setOnClickListener {
                            onItemClick?.invoke(helper.itemView.findViewById(R.id.word_setting),
                                    data, labelPosition ?: RecyclerView.NO_POSITION, helper.adapterPosition)
                        }
                helper.itemView.findViewById<ImageView>(R.id.hide_word_tv)
                        .setOnClickListener {
                            // Unlike the other listeners, this one looks the item up at tap time
                            // and does nothing if getItem returns null for that position.
                            onItemClick?.invoke(helper.itemView.findViewById(R.id.hide_word_tv),
                                    getItem(helper.adapterPosition) ?: return@setOnClickListener,
                                    labelPosition ?: RecyclerView.NO_POSITION, helper.adapterPosition)
                        }
                helper.itemView.findViewById<AutoWrapTextView>(R.id.word_tv)
                        .setOnClickListener {
                            onItemClick?.invoke(helper.itemView.findViewById(R.id.word_tv),
                                    data, labelPosition ?: RecyclerView.NO_POSITION, helper.adapterPosition)
                        }

            }
        }
    }

    companion object {
        /**
         * Hiding makes the word INVISIBLE rather than GONE, so it keeps its space while
         * hide_word_tv is shown in its place.
         */
        fun BaseViewHolder.setWordVisible(b: Boolean) {
            if (b) {
                itemView.findViewById<AutoWrapTextView>(R.id.word_tv).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.hide_word_tv).visibility = View.GONE
            } else {
                itemView.findViewById<AutoWrapTextView>(R.id.word_tv).visibility = View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.hide_word_tv).visibility = View.VISIBLE
            }
        }

        /**
         * Besides swapping the definition and its hint, this writes the shown state into the
         * item's checked field, so the model records whether the definition is visible. A null
         * item only changes the views.
         */
        fun BaseViewHolder.setDefineVisible(b: Boolean, data: CollectionSubstanceSubitemOne?) {
            if (b) {
                itemView.findViewById<AppCompatTextView>(R.id.word_define_tv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.hide_define_hint).visibility = View.GONE
                data?.checked = true
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.word_define_tv).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.hide_define_hint).visibility = View.VISIBLE
                data?.checked = false
            }
        }

        /**
         * Shows or hides the pronunciation list and the symbol together.
         */
        fun BaseViewHolder.setPronounceVisible(b: Boolean) {
            if (b) {
                itemView.findViewById<RecyclerView>(R.id.word_pronounce_rv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.symbol).visibility = View.VISIBLE
            } else {
                itemView.findViewById<RecyclerView>(R.id.word_pronounce_rv).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.symbol).visibility = View.GONE
            }

            // Runs after either branch, so an empty symbol stays hidden even when pronunciations
            // are shown; convert clears the text to "" when the word has no symbol.
            if (itemView.findViewById<TextView>(R.id.symbol).text.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.symbol).visibility = View.GONE
            }
        }

    }
}
