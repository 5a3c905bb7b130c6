/*
 * Shows a dialog listing the dictionary words whose uwids arrive in the fragment arguments, each
 * row with its definition, phonetic symbol, pronunciation buttons and a collect toggle. onCreate
 * reads the uwids and key from the arguments, initView wires the list to a WordAdapter, and
 * initData fills that adapter from the view model on the main dispatcher. Row taps go to callback,
 * taps on a pronunciation chip go to queryListener, and the collect icon reads and writes the
 * collection store directly.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.adapter.PronounceAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.DictResourceCache
import welderex.hub.FontHelper
import welderex.hub.PreferenceProperty
import welderex.hub.ReflectiveViewModelFactory
import kotlinx.android.synthetic.main.layout_view_english_word_show.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogWordClickForEng : BaseDialogFragment() {
    var callback: ((query: String, uwid: String) -> Unit)? = null
    /**
     * Filled only from the "extra_uwids" argument in onCreate; initData reads it, so the arguments
     * must be set before the dialog is created.
     */
    private var uwids: ArrayList<String>? = null
    var extraKey: String? = null
    var wordAdapter: WordAdapter? = null
    var queryListener: QueryListener? = null

    val viewModel: BaseViewModel by lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(BaseViewModel::class.java)
    }

    /**
     * The uwids are copied to a local before the coroutine starts, and the result replaces the
     * adapter's data as a whole; if initView has not yet created wordAdapter, the result is
     * dropped.
     */
    override fun initData() {
        val ids = uwids
        launch(Dispatchers.Main) {
            wordAdapter?.setNewData(viewModel.queryWordsByUwids(ids))
        }
    }

    /**
     * Width is 90% of the screen, so a 1080-pixel-wide display gives 972 pixels; height follows
     * the content.
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return Triple(
            (resources.displayMetrics.widthPixels * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            0.7f
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_view_english_word_show
    }

    /**
     * The shared layout's logo area is hidden and its list shown, so this dialog reuses the same
     * layout as a word list.
     */
    override fun initView() {
        rl_logo.visibility = View.GONE
        recycle_view.visibility = View.VISIBLE
        recycle_view.layoutManager = LinearLayoutManager(context)
        wordAdapter = WordAdapter()
        recycle_view.adapter = wordAdapter
        // The callback gets the uwid as its first argument and the word text as its second, each
        // replaced by an empty string when null.
        wordAdapter?.setOnItemClickListener { adapter, _, position ->
            val word = adapter.data[position] as DictWord
            callback?.invoke(word.uwid ?: "", word.word ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            uwids = getStringArrayList("extra_uwids")
            extraKey = getString("extra_key")
        }
    }

    inner class WordAdapter : BaseQuickAdapter<DictWord, BaseViewHolder>(
        R.layout.item_layout_word_click_eng, null
    ) {
        /**
         * Read from a stored preference on each access and passed to getWordDef, so a change to
         * that setting shows on the next bind.
         */
        private var briefInterpretation: Int by PreferenceProperty("072", 1)

        /**
         * Rows are recycled, so every view state here, including visibility and click listeners,
         * is set again on each bind rather than only when it changes.
         */
        override fun convert(helper: BaseViewHolder, item: DictWord?) {
            helper.apply {
                setTypeface(
                    R.id.tv_word,
                    DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf")
                )
                setTypeface(
                    R.id.tv_pos,
                    DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf")
                )
                setTypeface(
                    R.id.tv_def,
                    DictResourceCache.loadAssetFont("font/wys_lwddgjyycd.ttf")
                )
                setText(
                    R.id.tv_word,
                    WelderexAppStringApi.text2Html(item?.word)
                )
                setText(
                    R.id.tv_pos,
                    WelderexAppStringApi.text2Html(getString(R.string.symbol, item?.pos))
                )
                setText(
                    R.id.tv_def,
                    viewModel.getWordDef(
                        item,
                        briefInterpretation,
                        16
                    )
                )
                itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(
                    if (DBCollectionApi.isWordInCollection(item?.uwid)) {
                        R.drawable.ic_favorite_state_1
                    } else {
                        R.drawable.ic_favorite_state_0
                    }
                )

                // Hidden when there is no symbol, so a recycled row never shows the previous
                // word's symbol.
                val symbol = item?.symbol
                if (symbol.isNullOrEmpty()) {
                    itemView.findViewById<TextView>(R.id.symbol).visibility = View.GONE
                } else {
                    FontHelper.applyFont(
                        "font/wys_lwddgjyycd.ttf",
                        itemView.findViewById<TextView>(R.id.symbol)
                    )
                    itemView.findViewById<TextView>(R.id.symbol).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.symbol).text =
                        WelderexAppStringApi.text2Html(item?.symbol)
                }

                // A new pronunciation adapter is built on each bind and fills the row's own
                // horizontal list from item.pron.
                val adapter = PronounceAdapter(
                    viewModel
                )
                // Needs a non-null item with a non-null uwid; otherwise this line throws.
                adapter.soundSource = item?.uwid!!
                itemView.findViewById<RecyclerView>(R.id.recycle_view).layoutManager =
                    LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                itemView.findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter

                adapter.setNewData(item.pron)

                // Tapping a pronunciation passes the row's word text, or an empty string, to
                // queryListener.
                adapter.clickListener = {
                    val word = item!!
                    queryListener?.onQuery(word.word ?: "")
                }

                // Re-checks the store on each click instead of trusting the icon, because the
                // state may have changed since the row was bound.
                itemView.findViewById<ImageView>(R.id.iv_collect).setOnClickListener {
                    val word = item!!

                    if (DBCollectionApi.isWordInCollection(word.uwid)) {
                        DBCollectionApi.removeWordFromCollection(word.uwid)
                        itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.ic_favorite_state_0)
                    } else if (DBCollectionApi.getDefaultCollectionFid(1) == 99999) {
                        // Without a default folder the user picks one, as the other collect
                        // buttons do; the row is rebound to show what was stored.
                        DialogFactory.showAddCollection(activity, 1, word.uwid)?.apply {
                            dismissCallback = { notifyItemChanged(layoutPosition) }
                        }
                    } else {
                        // With a default folder available, the word is stored at once and the icon
                        // is switched without rebinding the row.
                        DBCollectionApi.storeWordResult(
                            word
                        )
                        itemView.findViewById<ImageView>(R.id.iv_collect).setImageResource(R.drawable.ic_favorite_state_1)
                    }
                }
            }
        }
    }

    /**
     * Set by the host to receive the word text when a pronunciation chip in any row is tapped.
     */
    interface QueryListener {
        fun onQuery(query: String)
    }

}
