/*
 * Shows the dictionary's search panel, made of a search-history list and a hot-word list stacked
 * inside one NestedScrollView, both tied to a SearchSuggestViewModel shared with the host
 * activity. bindViews builds both RecyclerViews, with their header, footer and empty views and
 * their click listeners. Tapping a word in either list hands a word entity and its position to the
 * host activity's triggerSearch. Every resume empties the history list and reloads it, and
 * loadData fetches head words on the IO dispatcher and shows them on the main thread.
 * historyWordAdapter is lateinit, so bindViews must run before onResume, clearHistory or any click
 * handler uses it.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.dict.adapter.HistoryWordAdapter
import cn.telleto.android.digitize.module.dict.adapter.HotWordAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.log.api.WelderexLogApi

import welderex.hub.SearchSuggestViewModel

import kotlinx.android.synthetic.main.fragment_word_search_history.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 搜索历史面板
 */
class SearchHistoryFragment : BaseFragment() {

    companion object {
        const val INITIAL_PAGE = 0
    }

    var pageIndex = INITIAL_PAGE

    /**
     * Lazy, and owned by the activity rather than the fragment, so the host activity and its
     * fragments share one instance; the first access must come after the fragment is attached, or
     * requireActivity throws.
     */
    val viewModel by lazy {
        requireActivity().let { ViewModelProvider(it, it.defaultViewModelProviderFactory) }
            .get(SearchSuggestViewModel::class.java)
    }

    lateinit var historyWordAdapter: HistoryWordAdapter

    private lateinit var hotWordAdapter: HotWordAdapter

    var footerView: View? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_word_search_history
    }

    override fun bindViews() {
        // Nested scrolling is off on both lists so that the outer NestedScrollView scrolls them as
        // one page.
        history_recycleView.isNestedScrollingEnabled = false
        history_recycleView.layoutManager = LinearLayoutManager(context)
        // The adapter is handed the same view model instance the fragment uses.
        historyWordAdapter = HistoryWordAdapter(
            R.layout.layout_history_word_item, arrayListOf()
        ).apply { viewModel = this@SearchHistoryFragment.viewModel }

        history_recycleView.adapter = historyWordAdapter

        // Inflating with the RecyclerView as parent but attachToRoot false gives the header
        // correct layout params without adding it to the list directly.
        val headerView = LayoutInflater.from(context).inflate(R.layout.layout_search_list_header, history_recycleView, false)
        headerView.findViewById<TextView>(R.id.tv_header).text = getString(R.string.module_title_word_history)
        headerView.findViewById<ImageView>(R.id.iv_action).setImageResource(R.drawable.ic_delete)
        headerView.findViewById<ImageView>(R.id.iv_action).visibility = View.VISIBLE
        // The delete icon asks for confirmation first and gives clearHistory to the dialog as its
        // callback.
        headerView.findViewById<ImageView>(R.id.iv_action).setOnClickListener {
            DialogUtil.showTitledDialog(
                requireContext(),
                getString(R.string.dlg_title_delete_search_history),
                getString(R.string.dlg_msg_delete_search_history), this::clearHistory
            )
        }
        historyWordAdapter.setHeaderView(headerView)

        // The footer is kept in a field, and tapping it switches the host activity to the book
        // catalog.
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_search_history_bottom, history_recycleView, false)
        footerView!!.setOnClickListener { ezDictActivity().switchToBookCatalog() }
        historyWordAdapter.setFooterView(footerView)
        val emptyView = LayoutInflater.from(context).inflate(R.layout.layout_list_empty, history_recycleView, false)
        emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.ic_history_search)
        emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.no_history)
        // setPadding takes pixels, so the 50 top offset is not scaled for screen density.
        emptyView.findViewById<TextView>(R.id.tv_empty).setPadding(0, 50, 0, 0)
        emptyView.setBackgroundColor(resolveColor (R.color.base_white))
        historyWordAdapter.setEmptyView(emptyView)

        // The tapped entry is read from the adapter's data by position, and both are passed to the
        // activity's search.
        historyWordAdapter.setOnItemClickListener { _, view, position ->
            val word = historyWordAdapter.data[position]
            ezDictActivity().triggerSearch(word, position)
        }

        hotword_recycleView.isNestedScrollingEnabled = false
        hotword_recycleView.layoutManager = LinearLayoutManager(context)
        hotWordAdapter = HotWordAdapter(arrayListOf(), viewModel)
        hotword_recycleView.adapter = hotWordAdapter

        val hwHeader = LayoutInflater.from(context).inflate(R.layout.layout_search_list_header, hotword_recycleView, false)
        hwHeader.findViewById<TextView>(R.id.tv_header).text = getString(R.string.module_title_hot_word)
        hwHeader.findViewById<ImageView>(R.id.iv_action).visibility = View.GONE
        hotWordAdapter.setHeaderView(hwHeader)

        hotWordAdapter.setOnItemClickListener { _, _, position ->
            val word = hotWordAdapter.data[position]
            // A hot word is wrapped in a WordEntity whose other fields are all null, so it can go
            // through the same triggerSearch path as a history entry.
            val entity = WordEntity(null, word, null, null, null)
            ezDictActivity().triggerSearch(entity, position)
        }

        // Each vertical scroll passes the new and old Y offsets to the activity's search box,
        // which animates from their difference.
        nested_scrollview.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            val dictActivity = activity as EZDictActivity?
            dictActivity?.searchBox!!.animate(scrollY, oldScrollY)
        }
    }

    override fun onDestroyView() {
        WelderexLogApi.error(logTag, "onDestroyView()")
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The list is reset to the first page and emptied before reloading, so a resume never
        // shows stale entries above fresh ones.
        launch {
            pageIndex = 0
            historyWordAdapter.setNewData(null)
            loadHistory()
        }
    }

    private fun clearHistory() {
        // The adapter is emptied only after the view model's clear has returned, so the screen
        // matches what is stored.
        launch {
            viewModel.clearHistoryCoroutine(requireContext())
            historyWordAdapter.setNewData(null)
        }
    }

    fun loadHistory() {
        launch {
            loadHistoryWordsCoroutine(this@SearchHistoryFragment)
        }
    }

    override fun loadData() {

        // Each async block is awaited at once, so the two IO fetches run one after another, not in
        // parallel, and the adapter is only touched back on the main thread.
        launch(context = Dispatchers.Main) {

            val hotWords =
                async(context = Dispatchers.IO) {
                    viewModel.getHeadWords(false)
                }.await()

            hotWordAdapter.setNewData(hotWords)

            val historyWords =
                async(context = Dispatchers.IO) {
                    viewModel.getHeadWords(true)
                }.await()
            hotWordAdapter.setNewData(historyWords)
        }
    }
}
