/*
 * Binds a collection list of English words to two row layouts: section headers and word rows. For
 * a word row, convert fills the word, the symbol and a pronunciation list (through
 * bindWordDetails), a definition chosen by definitionMode, and the pos field. It then applies the
 * typeCodes flags through the companion helpers to show or hide the pronunciations, the definition
 * and the word. Taps go to onItemAction, or in send mode they toggle checkIds. typeCodes,
 * highlightUwid, itemCount, titleCode and checkIds are set from outside and only read when a row
 * is bound, so a change shows after the rows are notified; definitionMode is read once at
 * construction.
 */
package com.welderex.collection.ui.collection.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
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
import com.welderex.collection.pojo.FavoriteWord
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi.Companion.text2Html
import com.welderex.log.api.WelderexLogApi

import welderex.hub.DefinitionModeHolder
import welderex.hub.DefinitionTextFormatter
import com.welderex.collection.constant.CollectFontEnum
import welderex.hub.getChineseText
import welderex.hub.getDefinitionText
import welderex.hub.insertSoftHyphens
import welderex.hub.SendWordProvider

/**
 * Two row types, registered in init: 0 is a section header and 1 is a word row. gtype is compared
 * with WelderexAppEnvApi.atypeId to choose how the pos field is drawn.
 */
class CollectionEnglishWordContentAdapter(val viewModel: CollectionViewModel,val gtype: String) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    //控制音标、释义、单词显示与隐藏的标识集合
    var typeCodes: Set<String>? = null

    /**
     * 当前收藏夹的tag，用以模式的切换
     */
    var titleCode: String? = null

    /**
     * Set while binding to the layout position of the row whose uwid equals highlightUwid; it
     * stays null until that row is bound and is not cleared when another row is bound.
     */
    var highlightPosition: Int? = null

    /**
     * 需要高亮的单词的uwid
     */
    var highlightUwid: String? = null

    /**
     * 当前的item的总数
     */
    var itemCount: Int? = null

    /** The same as [itemCount], under the name the word list sets it. */
    var wordCount: Int?
        get() = itemCount
        set(value) { itemCount = value }

    /**
     * 当前的页码
     */
    var pageIndex: Int? = null

    var pageSize: Int? = null
    var totalCount: Int? = null

    /** 复制单词的时候的事件 */
    var onWordCopied: ((String) -> Unit)? = null

    /**
     * Receives the tapped view, the row, a view id naming the part that was tapped
     * (R.id.content_ll for the row, R.id.word_setting, R.id.word_tv) and the adapter position at
     * tap time.
     */
    var onItemAction: ((View, MultiItemEntity, Int, Int) -> Unit)? = null

    /** What a send-mode tap did to a row: checked or unchecked it, or the row was deleted. */
    enum class ActionType { ACTION_ADD_AT_THE_END, ACTION_DELETE }

    /** Send mode (SendWordProvider): told of each row checked or unchecked for sending. */
    var onSendAction: ((CollectionSubstanceSubitemOne<*>?, ActionType) -> Unit)? = null

    /** Send mode: the unique ids of the rows checked for sending. */
    val checkIds: MutableSet<String> = LinkedHashSet()

    /** Whether the last select-all checked every word row. */
    var selectAll: Boolean = false

    /** The uwids of the checked word rows, in list order. */
    val sendWords: ArrayList<String>
        get() = ArrayList(data.mapNotNull { (it as? CollectionSubstanceSubitemOne<*>)?.uniqueId }.filter { it in checkIds })

    /** Checks every word row, or unchecks them all when all were checked. */
    fun allSend() {
        // The flag flips on each call: with three word rows, a first call fills checkIds with
        // their three ids and a second call empties it.
        selectAll = !selectAll
        // Rebuilding from empty drops ids of rows no longer in data; rows whose uniqueId is null
        // are never added.
        checkIds.clear()
        if (selectAll) {
            data.forEach { row -> (row as? CollectionSubstanceSubitemOne<*>)?.uniqueId?.let { checkIds.add(it) } }
        }
        notifyDataSetChanged()
    }

    /** Checks [item] for sending, or unchecks it when it was checked. */
    fun toggleSend(item: CollectionSubstanceSubitemOne<*>?) {
        // Items without a word or sentence uwid cannot be checked and raise no callback.
        val id = item?.uniqueId ?: return
        // remove returns false when the id was absent, so the same line both unchecks and checks.
        if (!checkIds.remove(id)) checkIds.add(id)
        // Cleared even when this tap completes the set, so the next allSend checks every row
        // rather than clearing.
        selectAll = false
        // The callback gets ACTION_ADD_AT_THE_END both when checking and when unchecking, so a
        // listener must read checkIds to tell which happened; no notify is issued here.
        onSendAction?.invoke(item, ActionType.ACTION_ADD_AT_THE_END)
    }

    /**
     * Dispatches on the view types registered in init: 0 is a header and 1 is a word row.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            0 -> {
                item as CollectionSubstanceSubitemTitle<IInsideWord>

                // For titleCode "10014" or "10015" the header title acts as a flag: "1" shows the
                // unmaster string and any other value shows the master string; other collections
                // show the title as it is.
                if(titleCode == "10014" || titleCode == "10015"){

                    val text = if(item.title=="1"){
                        mContext.getString(R.string.unmaster)
                    }else{
                        mContext.getString(R.string.master)
                    }

                    helper.setText(R.id.head_title, text)
                }else{
                    helper.setText(R.id.head_title, item.title)
                }
            }
            1 -> {
                item as CollectionSubstanceSubitemOne<IInsideWord>
                // When subData is null the whole content block is skipped; only the position text
                // and the listeners below are set.
                item.subData?.let { subData ->

                    helper.getView<FrameLayout>(R.id.content_fl).visibility = View.VISIBLE

                    helper.setTypeface(R.id.word_define_tv, wysFont)
                    // familiar == 4 draws the word in the remark color; every other value uses the
                    // main font color.
                    if (subData.familiar == 4) {
                        helper.setTextColor(R.id.word_tv, ContextCompat.getColor(mContext, R.color.collection_remark_word))
                    } else {
                        helper.setTextColor(R.id.word_tv, ContextCompat.getColor(mContext, R.color.font_color_main))
                    }
                    WelderexLogApi.info(TAG, "uwid = ${subData.insideData?.uwid}  word = ${subData.insideData?.word}")
                    helper.setTypeface(R.id.word_tv, wysFont)
                    helper.getView<TextView>(R.id.word_tv).text = insertSoftHyphens(subData.insideData?.word.text2Html())
                    // isShowPos is false, so a word with several pronunciations keeps only those
                    // selected in typeCodes.
                    bindWordDetails(helper, subData,false)

                    //页面  释义
                    val words = item.subData!!.insideData

                    val definitionSrc = viewModel.getDefinitionText(words)
                    val chineseSrc = viewModel.getChineseText(words)

                    // Mode 0 joins whichever texts are non-null with a space, for example "a
                    // fruit" plus null gives "a fruit". Mode 1 prefers the Chinese text and falls
                    // back to the definition. Mode 2 prefers the definition and falls back to the
                    // Chinese text. Any other mode gives null, which then shows the none_of_def
                    // hint.
                    val definitionText: String? = when (definitionMode) {
                        0 -> {
                            listOfNotNull(definitionSrc, chineseSrc).joinToString(" ")
                        }

                        1 -> {
                            definitionSrc.let { def ->
                                if (!chineseSrc.isNullOrEmpty()) chineseSrc else def
                            }
                        }

                        2 -> {
                            definitionSrc.let { def ->
                                if (def.isNullOrEmpty()) chineseSrc else def
                            }
                        }

                        else -> null
                    }

//                    定义是空的话显示： 暂无中文释义
                    val logString = SpannableStringBuilder()
                        .append(DefinitionTextFormatter.stripHtmlTags(definitionText).text2Html())
                    //相信有些项目的释义是没有的   所以可能会空
                    if (logString.isNotEmpty()) {
                        // Tags are stripped before the emptiness check, so a definition made only
                        // of markup also falls to the hint branch.
                        helper.getView<TextView>(R.id.word_define_tv).setTextColor(ContextCompat.getColor(mContext, R.color.font_color_main))
                        helper.setText(R.id.word_define_tv, logString)
                    } else {
                        helper.getView<TextView>(R.id.word_define_tv).setTextColor(ContextCompat.getColor(mContext, R.color.color_collection_hint))
                        helper.getView<TextView>(R.id.word_define_tv).setText(mContext.getString(R.string.none_of_def))
                    }
                    // An empty highlightUwid never matches, so no row is labelled.
                    if (!highlightUwid.isNullOrEmpty() && highlightUwid == item.subData!!.uwid) {
                        helper.getView<ImageView>(R.id.label_iv).visibility = View.VISIBLE
                        highlightPosition = helper.layoutPosition
                    } else {
                        helper.getView<ImageView>(R.id.label_iv).visibility = View.GONE
                    }

                    // When gtype equals atypeId, pos is shown raw in the symbol font; otherwise it
                    // is wrapped in the symbol_def format string in the font already on the view.
                    if (gtype == WelderexAppEnvApi.atypeId.toString()) {
                        helper.setTypeface(R.id.tv_collection_type, symbolFont)
                        helper.setText(R.id.tv_collection_type, (item.subData!!.insideData?.pos ?: "").text2Html())
                    } else {
                        helper.setText(R.id.tv_collection_type, mContext.getString(R.string.symbol_def, item.subData!!.insideData?.pos
                                ?: "").text2Html())
                    }

                    // When typeCodes is null none of the three visibilities is set here, so a
                    // recycled holder keeps what its previous row left.
                    typeCodes?.let {
                        // With more than one pronunciation, they show if either code 10018 or
                        // 10021 is selected; `count() ?: 0` is compared as a whole with 1.
                        if(item.subData?.insideData?.pron?.isNullOrEmpty()==false &&  item.subData?.insideData?.pron?.count() ?: 0 > 1) {
                            if (it.contains("10018") || it.contains("10021")) {
                                setPronounceVisible(helper, true)
                            } else {
                                setPronounceVisible(helper, false)
                            }

                        }else{
                            //发音中有一个则不隐藏
                            val pron=item.subData?.insideData?.pron?.firstOrNull()
                            // With zero or one pronunciation, it shows only if its lang matches a
                            // selected code: 10018 pairs with "b" and 10021 with "u". For example,
                            // typeCodes {"10021"} with a single "b" entry hides it.
                            if (it.contains("10018") && pron?.lang == "b") {
                                setPronounceVisible(helper, true)
                            } else if (it.contains("10021") && pron?.lang == "u"){
                                setPronounceVisible(helper, true)
                            } else {
                                setPronounceVisible(helper, false)
                            }
                        }

                        // 10019 controls the definition and 10020 controls the word; a code that
                        // is absent hides that part.
                        if (it.contains("10019")) {
                            setDefineVisible(helper, true,item)
                        } else {
                            setDefineVisible(helper, false,item)
                        }

                        if (it.contains("10020")) {
                            setWordVisible(helper, true)
                        }else{
                            setWordVisible(helper, false)
                        }


                    }
                }

                // A null itemCount prints as "position/null".
                helper.getView<TextView>(R.id.item_position).text = "${item.position}/${itemCount?.toString()}"

                helper.itemView.setOnClickListener {
                    // The position is read at tap time, not bind time, so rows that moved after
                    // binding still report their current place.
                    val position = helper.layoutPosition
                    val item = getItem(position)
                    // In send mode a tap checks or unchecks the row instead.
                    if (SendWordProvider.service?.isSendMode() == true) {
                        toggleSend(item as? CollectionSubstanceSubitemOne<*>)
                        return@setOnClickListener
                    }
                    onItemAction?.invoke(it, item!!, R.id.content_ll, position)
                }

                val hide_pos_hint = helper.getView<TextView>(R.id.hide_pos_hint)
                val symbol = helper.getView<TextView>(R.id.symbol)
                val recyclerView = helper.getView<RecyclerView>(R.id.word_pronounce_rv)
                val smybolFl = helper.getView<FrameLayout>(R.id.symbol_fl)
                // The hint's visibility serves as the toggle state. Showing the pronunciations
                // keeps an empty symbol hidden, as setPronounceVisible does. The item captured
                // here is the one bound at this time.
                smybolFl.setOnClickListener {
                    if (hide_pos_hint.visibility == View.VISIBLE) {
                        recyclerView.visibility = View.VISIBLE
                        symbol.visibility = if (symbol.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                        hide_pos_hint.visibility = View.GONE
                        // setDefineVisible writes the same isClick flag, so it holds whichever
                        // toggle ran last.
                        item.isClick = true
                    } else {
                        recyclerView.visibility = View.GONE
                        symbol.visibility = View.GONE
                        hide_pos_hint.visibility = View.VISIBLE
                        item.isClick = false
                    }

                }

                val word_setting = helper.getView<ImageView>(R.id.word_setting)
                word_setting.setOnClickListener {
                    val position = helper.layoutPosition
                    val item = getItem(position)
                    onItemAction?.invoke(it, item!!, R.id.word_setting, position)
                }
                val hide_word=helper.getView<ImageView>(R.id.hide_word_tv)
                hide_word.setOnClickListener {
                    // The visibility of the reveal icon is the state: tapping it shows the word,
                    // and otherwise the word is hidden with INVISIBLE.
                    if(helper.getView<ImageView>(R.id.hide_word_tv).isVisible){
                        helper.getView<TextView>(R.id.word_tv).visibility=View.VISIBLE
                        helper.getView<ImageView>(R.id.hide_word_tv).visibility=View.GONE
                    }else{
                        helper.getView<TextView>(R.id.word_tv).visibility=View.INVISIBLE
                        helper.getView<ImageView>(R.id.hide_word_tv).visibility=View.VISIBLE
                    }
                }
                // This listener takes the tap on word_tv itself and has no send-mode check, so
                // tapping the word reports R.id.word_tv to onItemAction even in send mode.
                val clckListener= View.OnClickListener {
                    val position = helper.layoutPosition
                    val item = getItem(position)
                    onItemAction?.invoke(it, item!!, R.id.word_tv, position)
                }
                helper.getView<TextView>(R.id.word_tv).setOnClickListener(clckListener)
            }

        }

    }

    companion object {
        /**
         * Hiding uses INVISIBLE rather than GONE so the row keeps its layout size while the
         * hide_word_tv icon stands in.
         */
        fun setWordVisible(holder: BaseViewHolder, isVisible: Boolean) {
            if (isVisible) {
                holder.getView<TextView>(R.id.word_tv).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.hide_word_tv).visibility = View.GONE
            } else {
                holder.getView<TextView>(R.id.word_tv).visibility = View.INVISIBLE
                holder.getView<ImageView>(R.id.hide_word_tv).visibility = View.VISIBLE
            }

        }

        /**
         * 设置是否显示音标和发音
         */
        fun setPronounceVisible(holder: BaseViewHolder, visible: Boolean) {
            if (visible) {
                holder.getView<RecyclerView>(R.id.word_pronounce_rv).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.symbol).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.hide_pos_hint).visibility = View.GONE

            } else {
                holder.getView<RecyclerView>(R.id.word_pronounce_rv).visibility = View.GONE
                holder.getView<TextView>(R.id.symbol).visibility = View.GONE
                holder.getView<TextView>(R.id.hide_pos_hint).visibility = View.VISIBLE

            }
            // Runs after either branch, so an empty symbol stays hidden even when visible is true;
            // this relies on bindWordDetails having set the symbol text earlier in the same bind.
            if(holder.getView<TextView>(R.id.symbol).text.isNullOrEmpty()){
                holder.getView<TextView>(R.id.symbol).visibility = View.GONE
            }

        }

        /**
         * Besides the views, it records the shown state in item.isClick.
         */
        fun setDefineVisible(holder: BaseViewHolder, isVisible: Boolean, item: CollectionSubstanceSubitemOne<IInsideWord>?) {
            if (isVisible) {
                holder.getView<TextView>(R.id.word_define_tv).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.hide_define_hint).visibility = View.GONE
                item?.isClick = true

            } else {
                holder.getView<TextView>(R.id.word_define_tv).visibility = View.GONE
                holder.getView<TextView>(R.id.hide_define_hint).visibility = View.VISIBLE
                item?.isClick = false

            }

        }

    }



    /**
     * Starts at 1 but init overwrites it. It is read once from DefinitionModeHolder and falls back
     * to 0 when no source is set; later mode changes do not reach an adapter that already exists.
     */
    internal var definitionMode = 1
    private val symbolFont by FontTypfaceProxy(CollectFontEnum.SYMBOL)
    private val wysFont by FontTypfaceProxy(CollectFontEnum.APP_COMMON)
    init {
        definitionMode = DefinitionModeHolder.source?.getDefinitionMode() ?: 0
        // These ids must equal the itemType the entities report, or convert's when matches neither
        // branch.
        addItemType(0, R.layout.collection_substance_item_lib_title)
        addItemType(1, R.layout.collection_substance_english_item_lib_content)
    }

    /**
     * Builds a new pronunciation adapter and ChipsLayoutManager on every bind, so a recycled row
     * carries no pronunciation state; item.uwid!! throws when the uwid is null.
     */
    private fun bindWordDetails(holder: BaseViewHolder, item: FavoriteWord<IInsideWord>, isShowPos: Boolean) {

        // The text is cleared as well as hidden, so the empty-text check in setPronounceVisible
        // keeps it hidden.
        if(item.insideData?.symbol.isNullOrEmpty()){
            holder.getView<TextView>(R.id.symbol).setText("")
            holder.getView<TextView>(R.id.symbol).visibility = View.GONE
        }else {
            holder.setTypeface(R.id.symbol, wysFont)
            holder.getView<TextView>(R.id.symbol).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.symbol).text = item.insideData?.symbol.text2Html()
        }
        val proAdapter = CollectionPronounceAdapter(viewModel)
        holder.getView<RecyclerView>(R.id.word_pronounce_rv).adapter = proAdapter
        val layoutManager = ChipsLayoutManager.newBuilder(mContext)
            .setScrollingEnabled(false)   //是否可以滚动
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .build()
        holder.getView<RecyclerView>(R.id.word_pronounce_rv).layoutManager = layoutManager
        proAdapter.type = item.uwid!!
        item.insideData?.apply {
            val pro = pron
            if (pro != null) {
                // From several pronunciations it keeps the first "b" entry for 10018 and the first
                // "u" entry for 10021, in that order. With a null typeCodes or neither code, the
                // list is empty; when pron is null, no data is set at all.
                if (pro.size > 1 && !isShowPos) {
                    val keptPronounces = mutableListOf<IInsideWord.DictPronounce>()
                    typeCodes?.let {
                        if (it.contains("10018")) {
                            pro.firstOrNull { it.lang == "b"}?.let { entry -> keptPronounces.add(entry) }
                        }
                        if (it.contains("10021")) {
                            pro.firstOrNull { it.lang == "u"}?.let { entry -> keptPronounces.add(entry) }
                        }
                    }
                    proAdapter.setNewData(keptPronounces)
                } else {
                    proAdapter.setNewData(pro)
                }
            }
        }

        // An empty listener, so taps on pronunciation chips do nothing here.
        proAdapter.setOnItemClickListener { _, _, _ -> }
    }


}

/** The id that names a row among the checked ones: its word's or sentence's uwid. */
val CollectionSubstanceSubitemOne<*>.uniqueId: String?
    get() = subData?.uwid ?: sentenceData?.uwid
