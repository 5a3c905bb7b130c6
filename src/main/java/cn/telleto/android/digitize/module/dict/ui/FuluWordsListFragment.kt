/*
 * Shows the word index of one cached dictionary entry, picked by the "extra_bundle_key" argument,
 * in a RecyclerView with a side letter bar. getBindingConfig binds the list view model and adapter
 * to the layout, bindViews sets up the list, the letter bar and the loading overlay, and loadData5
 * then starts loading and observing. Each load passes the entry's cached content and the second
 * value of contentViewModel.validation to listViewModel.loadIndexes. The same load runs again when
 * validation changes or a refresh event arrives. The results drive the loading overlay, the
 * empty-state flag and the letter bar headers.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseBindingFragment
import cn.telleto.android.digitize.widgets.QuickIndexBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BindingConfig
import welderex.hub.DictResourceCache
import welderex.hub.FuluCacheViewModel
import welderex.hub.FuluIndexAdapter
import welderex.hub.FuluIndexViewModel
import welderex.hub.LetterUpdateListener
import welderex.hub.WordListScrollListener
import welderex.hub.WordItemClickListener3
import welderex.hub.instr
import kotlinx.android.synthetic.main.fragment_fulu_index.*

class FuluWordsListFragment : BaseBindingFragment() {

    // Supplies the cached content and the validation pair that every index load below reads.
    val contentViewModel by lazy { getActivityViewModel(FuluCacheViewModel::class.java) }
    private val listViewModel by lazy { getFragmentViewModel(FuluIndexViewModel::class.java) }
    // Null when the fragment has no arguments, and then every index load below is skipped.
    val bundleKey by lazy {
        arguments?.getString("extra_bundle_key")
    }
    // If instr reports that the key contains "fla09", the adapter switches to chineseMode once, at
    // creation; a null key keeps the default mode.
    val wordsAdapter by lazy {
        FuluIndexAdapter(context, contentViewModel).apply {
            if (bundleKey?.instr("fla09", false) == true) {
                chineseMode = true
                notifyDataSetChanged()
            }
        }
    }
    // Runs on every onResume.
    val refreshAction: () -> Unit = { wordsAdapter.refreshAuth() }
    /** [wordsAdapter] under the name the scroll listener uses. */
    val adapter get() = wordsAdapter
    /** The side index bar, or null once the view is gone. */
    val indexBar: QuickIndexBar? get() = view?.findViewById(R.id.qib_index_scroller)
    // Inflated once in bindViews, hidden when index data arrives and shown again on each
    // validation change.
    private var loadingView: View? = null
    // Created in bindViews; it stays null until then.
    var layoutManager: LinearLayoutManager? = null


    override fun getBindingConfig(): BindingConfig? {
        return BindingConfig(R.layout.fragment_fulu_index, listViewModel).apply {
            addVariable(79, listViewModel)
            addVariable(2, wordsAdapter)
        }
    }

    override fun bindViews() {

        tv_index_scroller_tip.typeface =
                DictResourceCache.loadAssetFont("font/regular.ttf")

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycle_view.apply {
            layoutManager = this@FuluWordsListFragment.layoutManager
            // No item animation plays when rows change.
            itemAnimator = null
        }
        recycle_view.addItemDecoration(
                DividerItemDecoration(context, RecyclerView.VERTICAL).apply {
                    // The custom divider is applied only when the drawable resolves; otherwise the
                    // default divider stays.
                    ContextCompat.getDrawable(requireContext(), R.drawable.list_sep_line_e3e3e3)?.let {
                        this.setDrawable(it)
                    }
                }
        )

        wordsAdapter?.itemClickListener = WordItemClickListener3(this)

        LayoutInflater.from(context).inflate(R.layout.layout_list_empty, null).apply {
            val textView: TextView = findViewById<TextView>(R.id.tv_empty)
            val iconView = findViewById<ImageView>(R.id.iv_empty)
            iconView.setImageResource(R.drawable.ic_index_empty)
        }

        qib_index_scroller.setOnLetterUpdateListener(LetterUpdateListener(this))
        recycle_view.addOnScrollListener(WordListScrollListener(this))
        // A ViewStub inflates only once, so this depends on bindViews running once per view.
        loadingView = loadingViewStub.inflate()
    }

    override fun loadData5() {

        // 词典索引
        bundleKey?.let {
            // If nothing is cached for the key, return@let skips the load; a missing validation
            // value loads with "".
            listViewModel?.loadIndexes(
                    contentViewModel.getCachedContent(it) ?: return@let,
                    contentViewModel.validation.value?.second ?: "")
        }

        listViewModel.indexListData.observe(viewLifecycleOwner, Observer { list ->
            loadingView?.visibility = View.GONE
            // 展示提示
            contentViewModel.validation.value?.let {
                // No validation value means nothing changes; an empty second value clears the
                // loading flag; otherwise the flag is true only for an empty list, e.g. second "x"
                // with 0 items gives true.
                if (it.second.isNullOrEmpty()) listViewModel.loading.set(false) else listViewModel.loading.set(list.isEmpty())
            }
        })

        listViewModel.wordListData.observe(viewLifecycleOwner, Observer {
            qib_index_scroller.setBookIndexHeadersForList(it)
        })

        // Reloads only when the event's second value is true.
        appRegistry?.refreshEvent?.observe(viewLifecycleOwner, Observer {
            if (it.second) {
                bundleKey?.let {
                    listViewModel?.loadIndexes(
                            contentViewModel.getCachedContent(it) ?: return@let,
                            contentViewModel.validation.value?.second ?: "")
                }
            }
        })

        contentViewModel.validation.observe(viewLifecycleOwner, Observer { result ->
            if (isHidden) contentViewModel.toolbarConfig.value?.drawableBtnOneVisible?.set(result.first.not())
            // The overlay appears only when content is cached, and it stays until indexListData
            // emits again.
            bundleKey?.let {
                listViewModel?.loadIndexes(
                        contentViewModel.getCachedContent(it) ?: return@let, result.second ?: "")

                // 设置加载布局
                loadingView?.findViewById<TextView>(R.id.tv_loading)?.text = ""
                loadingView?.setBackgroundResource(R.color.base_half_white)
                loadingView?.visibility = View.VISIBLE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        refreshAction.invoke()
    }

    companion object
}
