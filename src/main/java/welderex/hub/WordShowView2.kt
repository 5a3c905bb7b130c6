/*
 * Popup view that splits a piece of text into tokens, looks up dictionary entries for them and
 * lists each entry with its definition, phonetic symbol, pronunciations and a collect toggle. The
 * caller sets coroutineScope and dismissCallBack, then calls showWords, which stores the view
 * model and loads results through that scope. Lookups run on IO, and the result replaces the
 * adapter data on Main. Tapping a row or the close icon invokes dismissCallBack; a row tap also
 * opens the word detail when the host is a BaseActivity. Child views are looked up through a
 * per-id cache.
 */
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
import kotlinx.coroutines.withContext

class WordShowView2 constructor(context: ContextWrapper) : FrameLayout(context),
    View.OnClickListener {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Read while rows bind: convert dereferences it with !!, so it must be set (showWords does
     * this) before any row with an entry binds.
     */
    var viewModel: BaseViewModel? = null
    var dismissCallBack: (() -> Unit)? = null
    /**
     * While this is null, showWords still stores the view model but never loads any results.
     */
    var coroutineScope: CoroutineScope? = null
    private val adapter = WordAdapter()
    private val emptyView : View?

    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            // Only views that are found get cached, so a missing id is searched again on every
            // call instead of caching null.
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    init {
        inflate(context, R.layout.layout_view_english_word_show, this)
        (findCachedView(R.id.recycle_view) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (findCachedView(R.id.recycle_view) as RecyclerView).adapter = adapter
        (findCachedView(R.id.recycle_view) as RecyclerView).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Inflated against the RecyclerView to get its layout params but not attached; the adapter
        // shows it when its data is empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_list_empty, findCachedView(R.id.recycle_view) as RecyclerView, false)
        emptyView?.findViewById<TextView>(R.id.tv_empty)?.setTextColor(
            ContextCompat.getColor(
                BaseApplication.getInstance(),
                R.color.font_color_hint
            )
        )
        // Only the empty view's text is kept, in the hint colour.
        emptyView?.findViewById<ImageView>(R.id.iv_empty)?.visibility = View.GONE
        adapter.emptyView = emptyView

        // The view is dismissed before the entry's detail page opens.
        adapter.setOnItemClickListener { _, _, position ->
            val word = adapter.data[position]
            dismissCallBack?.invoke()
            // The detail opens only when the context is a BaseActivity and the entry has a uwid;
            // the popup is dismissed either way.
            word?.uwid?.let { (context as? BaseActivity)?.openWordDetail(it) }
        }
        (findCachedView(R.id.iv_close) as ImageView).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the close icon is registered here, and it dismisses through the same callback as a
        // row tap.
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
         * Preference-backed value with a default of 1, read on every bind and passed to
         * getWordDef.
         */
        private var briefInterpretation: Int by LongPreferenceDelegate("072", 1)

        /**
         * Fills one row: the word and definition as HTML-parsed text, fonts chosen by app type,
         * the phonetic symbol when present, a new pronunciation list, and, inside a BaseActivity,
         * a collect icon that reflects DBCollectionApi.
         */
        override fun convert(holder: BaseViewHolder, item: DictWord?) {
            item?.apply {
                WelderexLogApi.info(TAG, "uwid = $uwid  word = $word")
                holder.setText(R.id.tv_word, WelderexAppStringApi.text2Html(this@apply.word))
                val wordService = this@WordShowView2.viewModel?.getWordDef(this, briefInterpretation, 16)
                holder.setText(R.id.tv_def, wordService)


                // When gtypeId is 8027, the definition uses the symbol font and the word uses the
                // app font; otherwise only the definition's font is set.
                if(WelderexAppEnvApi.gtypeId == 8027){
                    holder.setTypeface(R.id.tv_def, TypefaceLoader.fromAsset("font/symbol.ttf"))
                    holder.setTypeface(R.id.tv_word, TypefaceLoader.fromAsset("font/wys_lwddgjyycd.ttf"))
                }else{
                    holder.setTypeface(R.id.tv_def, TypefaceLoader.fromAsset("font/wys_lwddgjyycd.ttf"))
                }

                // An empty or null symbol hides the view, so a recycled row never keeps an earlier
                // entry's symbol.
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

                // A new pronunciation adapter is built on every bind, keyed to this entry's uwid,
                // with its clicks routed back to this view.
                val pronounceAdapter = PronounceAdapter(this@WordShowView2.viewModel!!)
                pronounceAdapter.soundSource = this@apply.uwid!!
                holder.itemView.findViewById<RecyclerView>(R.id.recycle_view).layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                holder.itemView.findViewById<RecyclerView>(R.id.recycle_view).adapter = pronounceAdapter
                pronounceAdapter.setNewData(pron)
                pronounceAdapter.clickListener = PronounceClickListener(this@WordShowView2, this@apply)
                val ivCollect = holder.itemView.findViewById<ImageView>(R.id.iv_collect)

                // The collect toggle shows only when the host is a BaseActivity; its tag carries
                // the entry for the click handler.
                if (context is BaseActivity) {
                    ivCollect.visibility = View.VISIBLE
                    ivCollect.setImageResource(
                        if (DBCollectionApi.isWordInCollection(uwid)
                        )
                            R.drawable.ic_collect_selected
                        else
                            R.drawable.ic_collect_unselect

                    )
                    ivCollect.tag = this@apply
                    ivCollect.setOnClickListener(MultiActionClickListener3(this@apply, holder, this@WordShowView2))
                    holder.itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(if (DBCollectionApi.isWordInCollection(uwid)
                    ) R.drawable.ic_collect_selected else R.drawable.ic_collect_unselect)
                } else {
                    ivCollect.visibility = View.GONE
                }
            } ?: run {
                // A null entry shows its adapter position as the word text.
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
            WordShowView2::class.java.simpleName
        }

        /** Longest lexicon key tried at each position of a CJK run. */
        private const val MAX_MATCH_LENGTH = 8
        /**
         * Matches a token made only of Han characters, which sends it to longest-match
         * segmentation.
         */
        private val CJK_PATTERN = Regex("\\p{IsHan}+")
        /**
         * A token is either a Han run or a run of non-Han letters and digits joined by an
         * apostrophe, curly apostrophe or hyphen. For example, "don't stop-gap 你好!" yields don't,
         * stop-gap and 你好.
         */
        private val WORD_PATTERN = Regex("\\p{IsHan}+|[\\p{L}\\p{N}&&[^\\p{IsHan}]]+(?:['’-][\\p{L}\\p{N}&&[^\\p{IsHan}]]+)*")

        /**
         * The uwids of the words in a run of CJK text, matched left to right against the dictionary
         * keys, longest first (up to MAX_MATCH_LENGTH characters). A character that starts no key is
         * skipped.
         */
        private fun matchLongestWords(vm: BaseViewModel, text: String): List<String> {
            val uwids = mutableListOf<String>()
            var start = 0
            while (start < text.length) {
                // The window is capped at MAX_MATCH_LENGTH and shrinks by one on each miss. For a
                // three-character run whose first two characters form a key, it tries 0..3, then
                // hits on 0..2, and start becomes 2; if the last character then misses, start
                // moves to 3 and the loop ends.
                var end = minOf(text.length, start + MAX_MATCH_LENGTH)
                var found: List<String>? = null
                while (end > start && found == null) {
                    // A null lookup and an empty lookup both count as a miss.
                    found = vm.getDictWordsByKey(text.substring(start, end))?.takeIf { it.isNotEmpty() }
                    if (found == null) end--
                }
                if (found != null) {
                    uwids.addAll(found)
                    start = end
                } else {
                    start++
                }
            }
            return uwids
        }

        fun showWords(wordShowView2: WordShowView2,words :String?,showLogo:Boolean = true,vm:BaseViewModel) {
            // Null text or a missing list view returns before the logo or view model is touched.
            if (words == null || wordShowView2.findCachedView(R.id.recycle_view) as RecyclerView? == null){
                return
            }
            (wordShowView2.findCachedView(R.id.rl_logo) as RelativeLayout).visibility = if (showLogo) View.VISIBLE else View.GONE
            wordShowView2.viewModel = vm

            // Each call replaces the whole list, so when calls overlap, the screen shows the
            // result of whichever finishes last.
            wordShowView2.coroutineScope?.launch(Dispatchers.Main) {
                // Lookups go through the dictionary lexicon of the view model on IO. Nothing found
                // gives an empty list, which clears previous results.
                val wordList: MutableList<DictWord?> = withContext(Dispatchers.IO) {
                    // Keeps the first-found order and drops repeated uwids.
                    val uwidList = LinkedHashSet<String>()
                    // 对文本内容进行分词: runs of CJK characters, and words of letters/digits (inner
                    // apostrophes and hyphens kept); punctuation and spaces are dropped.
                    WORD_PATTERN.findAll(words).forEach { match ->
                        val token = match.value
                        // Han runs are segmented by longest match; any other token is looked up
                        // once, by its toCikuKey form.
                        if (CJK_PATTERN.matches(token)) {
                            uwidList.addAll(matchLongestWords(vm, token))
                        } else {
                            vm.getDictWordsByKey(token.toCikuKey())?.let { uwidList.addAll(it) }
                        }
                    }
                    // 查询单词uwid对应的词条数据
                    vm.queryWordsByUwids(uwidList.toList()).toMutableList<DictWord?>()
                }
                // Runs on Main; an empty list brings up the empty view.
                wordShowView2.adapter.setNewData(wordList)
            }

        }
    }
}
