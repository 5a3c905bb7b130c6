package welderex.hub

import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Splits text into words, looks each one up, and lists the resulting entries. Clicking an entry
 * dismisses the view and opens a lookup.
 */
class WordShowView2 constructor(context: ContextWrapper) : FrameLayout(context),
    View.OnClickListener {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    var viewModel: BaseViewModel? = null
    var dismissCallBack: (() -> Unit)? = null
    var coroutineScope: CoroutineScope? = null
    private val adapter = WordAdapter()
    private val emptyView : View?

    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    init {
        // The layout must be inflated before any findCachedView call, because the ids live in it.
        inflate(context, R.layout.layout_view_english_word_show, this)
        (findCachedView(R.id.recycle_view) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (findCachedView(R.id.recycle_view) as RecyclerView).adapter = adapter
        (findCachedView(R.id.recycle_view) as RecyclerView).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // The RecyclerView is passed as parent with attachToRoot false, so the view gets matching
        // layout params without being added.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_list_empty, findCachedView(R.id.recycle_view) as RecyclerView, false)
        emptyView?.findViewById<TextView>(R.id.tv_empty)?.setTextColor(
            ContextCompat.getColor(
                BaseApplication.getInstance(),
                R.color.font_color_hint
            )
        )
        // The empty view shows only its text, in the hint colour.
        emptyView?.findViewById<ImageView>(R.id.iv_empty)?.visibility = View.GONE
        adapter.emptyView = emptyView

        // The view is dismissed before the entry's detail page opens.
        adapter.setOnItemClickListener { _, _, position ->
            val word = adapter.data[position]
            dismissCallBack?.invoke()
            word?.uwid?.let { (context as? BaseActivity)?.openWordDetail(it) }
        }
        (findCachedView(R.id.iv_close) as ImageView).setOnClickListener(this)
    }

    /**
     * Only the close button is handled here. It just invokes dismissCallBack.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismissCallBack?.invoke()
            }
        }
    }

    /**
     * Called when a pronunciation started from a row has finished playing. Like the word dialogs'
     * pronounce-done hook it only logs: nothing in the tree shows a further step.
     */
    fun showWordNextTag() {
        WelderexLogApi.info(tagLazy.value, "pronounce done, attached=$isAttachedToWindow")
    }

    inner class WordAdapter : BaseQuickAdapter<DictWord?, BaseViewHolder>(R.layout.item_layout_word_show_eng, null) {

        /**
         * Persisted under key "072", defaulting to 1.
         */
        private var briefInterpretation: Int by LongPreferenceDelegate("072", 1)

        override fun convert(holder: BaseViewHolder, item: DictWord?) {
            item?.apply {
                WelderexLogApi.info(TAG, "uwid = $uwid  word = $word")
                holder.setText(R.id.tv_word, WelderexAppStringApi.text2Html(this@apply.word))
                // Null when no viewModel is set, which leaves tv_def without text.
                val wordService = this@WordShowView2.viewModel?.getWordDef(this, briefInterpretation, 16)
                holder.setText(R.id.tv_def, wordService)


                // Under 8027, both fields get fonts. Otherwise only the definition font changes,
                // and tv_word keeps its default.
                if(WelderexAppEnvApi.gtypeId == 8027){
                    holder.setTypeface(R.id.tv_def, TypefaceLoader.fromAsset("font/symbol.ttf"))
                    holder.setTypeface(R.id.tv_word, TypefaceLoader.fromAsset("font/wys_lwddgjyycd.ttf"))
                }else{
                    holder.setTypeface(R.id.tv_def, TypefaceLoader.fromAsset("font/wys_lwddgjyycd.ttf"))
                }

                // Both branches set visibility, so a recycled holder never keeps a stale symbol
                // row.
                if (!symbol.isNullOrEmpty()) {
                    setAssetTypeface(
                        "font/wys_lwddgjyycd.ttf",
                        holder.itemView.findViewById<TextView>(R.id.symbol)
                    )
                    holder.itemView.findViewById<TextView>(R.id.symbol).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.symbol)
                        .text = WelderexAppStringApi.text2Html(this@apply.symbol)

                } else {
                    holder.itemView.findViewById<TextView>(R.id.symbol).visibility = View.GONE
                }

                // Both assertions throw if viewModel is unset or the word has no uwid. showWords
                // sets viewModel before any data arrives.
                val pronounceAdapter = PronounceAdapter(this@WordShowView2.viewModel!!)
                pronounceAdapter.soundSource = this@apply.uwid!!
                // Each bind builds a fresh pronunciation adapter for the nested list.
                holder.itemView.findViewById<RecyclerView>(R.id.recycle_view).layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                holder.itemView.findViewById<RecyclerView>(R.id.recycle_view).adapter = pronounceAdapter
                pronounceAdapter.setNewData(pron)
                pronounceAdapter.clickListener = PronounceClickListener(this@WordShowView2, this@apply)
                val ivCollect = holder.itemView.findViewById<ImageView>(R.id.iv_collect)

                // The collect icon appears only when hosted in a BaseActivity. Any other context
                // hides it.
                if (context is BaseActivity) {
                    ivCollect.visibility = View.VISIBLE
                    ivCollect.setImageResource(
                        if (DBCollectionApi.isWordInCollection(uwid)
                        )
                            R.drawable.ic_collect_selected
                        else
                            R.drawable.ic_collect_unselect

                    )
                    // The word is stored in the tag alongside the click listener.
                    ivCollect.tag = this@apply
                    ivCollect.setOnClickListener(MultiActionClickListener3(this@apply, holder, this@WordShowView2))
                    holder.itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(if (DBCollectionApi.isWordInCollection(uwid)
                    ) R.drawable.ic_collect_selected else R.drawable.ic_collect_unselect)
                } else {
                    ivCollect.visibility = View.GONE
                }
            } ?: run {
                // A null item shows its layout position as placeholder text.
                holder.setText(R.id.tv_word, "" + holder.layoutPosition)
            }
        }
    }

    /**
     * 静态对象
     */
    companion object {
        /**
         * 类名静态持有者
         */
        @JvmField
        val tagLazy = lazy {
            ClipboardPopupView::class.java.simpleName
        }

        /**
         * Returns early on null words or a missing list. With a null coroutineScope, nothing is
         * loaded.
         */
        fun showWords(wordShowView2: WordShowView2,words :String?,showLogo:Boolean = true,vm:BaseViewModel) {
            if (words == null || wordShowView2.findCachedView(R.id.recycle_view) as RecyclerView? == null){
                return
            }
            (wordShowView2.findCachedView(R.id.rl_logo) as RelativeLayout).visibility = if (showLogo) View.VISIBLE else View.GONE
            wordShowView2.viewModel = vm

            // Results are always applied on the main dispatcher.
            wordShowView2.coroutineScope?.launch(Dispatchers.Main) {
                val wordList = mutableListOf<DictWord?>()
                val uwidList: MutableList<String> = mutableListOf()
                val wordMap: MutableMap<String, DictWord> = mutableMapOf()
                val suffixList = mutableListOf<BasePinyinTransform>()
                // Without a word library, an empty list is set, which clears previous results.
                WelderexAppEnvApi.wordLibrary?.apply {
                    // 对文本内容进行分词
                    val splitWords = ipc.splitWordsSyncSafe(words)
                    // 过滤掉标点符号
                    var punctuationsCoordinateTransform: BasePinyinTransform?
                    splitWords.indexedForEach { i, s ->
                        if (i < splitWords.size - 1) {
                            // Each token except the last is checked together with the next one.
                            // The last token is handled alone in the else branch.
                            punctuationsCoordinateTransform = PinyinTransformForMatch().removePunctuationsTransformSync(
                                this, source = s,
                                secondSource = splitWords[i + 1],
                                sourceTransformList = suffixList)
                            when {
                                // A null result or a trim start of 0 means no punctuation was
                                // removed. Pending transforms are flushed to the memory cache only
                                // when the result is null, then restart with this token.
                                punctuationsCoordinateTransform == null || punctuationsCoordinateTransform!!.sourceTrimStartCoordinate == 0 -> {
                                    if (punctuationsCoordinateTransform == null){
                                        suffixList.forEach { transform ->
                                            transform.transformIntoMemoryCache(WelderexAppEnvApi.wordLibrary)
                                        }
                                    }
                                    // 没有删除标点符号
                                    suffixList.clear()
                                    // 原样
                                    if (basePinyinTransformMap[s] == null) {
                                        // basePinyinTransformMap keeps one adapter per token
                                        // string, reused across calls.
                                        basePinyinTransformMap[s] = PinyinTransformAdapter(this, s)
                                    }
                                    suffixList.add(basePinyinTransformMap[s]!!)
                                }
                                // Any trim start other than 0 or -1 means punctuation was removed.
                                // Pending transforms are flushed and replaced by the result, while
                                // -1 leaves suffixList untouched.
                                punctuationsCoordinateTransform!!.sourceTrimStartCoordinate != -1 -> {
                                    // 删除了标点符号
                                    suffixList.forEach {
                                        //中缀连字符替换还原
                                        it.transformIntoMemoryCache(WelderexAppEnvApi.wordLibrary)
                                    }
                                    suffixList.clear()
                                    suffixList.add(punctuationsCoordinateTransform!!)
                                }
                            }
                            Unit
                        } else {
                            punctuationsCoordinateTransform = PinyinTransformForMatch().removePunctuationsTransformSync(this,
                                    source = s,
                                    sourceTransformList = suffixList)
                            // Same rules as above, applied to the final token.
                            if (punctuationsCoordinateTransform == null || punctuationsCoordinateTransform!!.sourceTrimStartCoordinate == 0) {
                                if (punctuationsCoordinateTransform == null) {
                                    suffixList.forEach { transform ->
                                        transform.transformIntoMemoryCache(WelderexAppEnvApi.wordLibrary)
                                    }
                                }
                                // 没有删除标点符号
                                suffixList.clear()
                                // 原样
                                if (basePinyinTransformMap[s] == null) {
                                    basePinyinTransformMap[s] = PinyinTransformAdapter(this, s)
                                }
                                suffixList.add(basePinyinTransformMap[s]!!)
                            } else if (punctuationsCoordinateTransform!!.sourceTrimStartCoordinate != -1) {
                                // 删除了标点符号
                                suffixList.forEach {
                                    //中缀连字符替换还原
                                    it.transformIntoMemoryCache(WelderexAppEnvApi.wordLibrary)
                                }
                                suffixList.clear()
                                suffixList.add(punctuationsCoordinateTransform!!)
                            }

                        }
                    }

                    // 查询相同的单词，去重，且拿出uwid
                    suffixList.forEachIndexed { index, word ->
                        if (index == suffixList.size - 1) {
                            // Only the final entry is flushed here, before the lookups.
                            word.transformIntoMemoryCache(WelderexAppEnvApi.wordLibrary)
                        }
                        // wordMap deduplicates by transformedKeyWord. A key already found is not
                        // searched again, so each uwid is added once.
                        wordMap[word.transformedKeyWord]
                            ?: word.run {
                                searchByPhrase(WelderexAppEnvApi.wordLibrary, this)
                                    ?.apply {
                                        // Throws if a found entry has no uwid.
                                        uwidList.add(uwid!!)
                                        wordMap[transformedKeyWord] = this
                                    }
                            }
                    }

                    // 查询单词uwid对应的词条数据
                    kotlin.run {
                        // All uwids are fetched in one batch. A null result leaves wordList empty.
                        ipc.queryDictRecordsByUwidsSafe(uwidList)
                            ?.forEach {
                                wordList.add(it)
                            }
                    }
                }
                // setNewData replaces the whole list, so an empty result shows emptyView.
                wordShowView2.adapter.setNewData(wordList)
            }

        }
    }
}
