/*
 * Shows a paged English search history backed by an activity-scoped SearchViewModel, while item
 * adapters use a fragment-scoped SearchSuggestViewModel. bindViews sets up the list, footer, empty
 * view and listeners, clears the adapter, and asks the shared model for page 0. initData observes
 * historyList: each emission toggles the clear group, replaces the adapter data and starts a
 * background check for more pages, reported through MoreViewCallback. currentPage is the page
 * number passed to that check.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.dict.adapter.SearchHistoryV5WordAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.log.api.WelderexLogApi

import welderex.hub.CheckMoreHistoryTask
import welderex.hub.FooterClickListener
import welderex.hub.HistoryItemClickListener
import welderex.hub.HistoryItemDeleteHandler
import welderex.hub.MoreViewCallback
import welderex.hub.NestedScrollListener
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.SearchHistoryScrollListener
import welderex.hub.SearchViewModel
import welderex.hub.SearchSuggestViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchEnglishV5HistoryFragment : BaseFragment() {
    var currentPage = 0
    var historyAdapter: SearchHistoryV5WordAdapter? = null
    val viewModel by lazy {
        // Scoped to this fragment and built through ReflectiveViewModelFactory, so it is separate
        // from the activity's models.
        ViewModelProvider(this,ReflectiveViewModelFactory())[SearchSuggestViewModel::class.java]
    }
    val sharedViewModel by lazy {
        // Activity-scoped, so its historyList is shared with other fragments of the same activity.
        ViewModelProvider(requireActivity())[SearchViewModel::class.java]
    }
    var footerView: View? = null

    override fun initData() {
        // The observer calls requireView, which throws IllegalStateException if the view is gone.
        // It is tied to viewLifecycleOwner so that it only delivers while the view exists.
        // historyAdapter stays null until bindViews runs, so the ?. call skips any emission that
        // arrives earlier.
        sharedViewModel.historyList.observe(viewLifecycleOwner) { it ->
            if (!it.isNullOrEmpty()) {
                // The clear group shows only for a non-null, non-empty list, and null or empty
                // hides it.
                requireView().findViewById<LinearLayout>(R.id.clear_group).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.clear_group).visibility = View.GONE
            }
            historyAdapter?.setNewData(it)
            WelderexLogApi.info(logTag, "setMoreViewShow  currentDataPage = $currentPage")
            // Runs on Dispatchers.IO within the shared model's scope. currentPage is captured when
            // the task is created, so later changes do not affect a check already started.
            sharedViewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = CheckMoreHistoryTask(
                    sharedViewModel,
                    currentPage,
                    MoreViewCallback(this@SearchEnglishV5HistoryFragment)
                )
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.search_history_v5_fragment

    override fun bindViews() {
        requireView().findViewById<RecyclerView>(R.id.history_recycleView).layoutManager =
            LinearLayoutManager(context)
        historyAdapter = SearchHistoryV5WordAdapter(viewModel)
        requireView().findViewById<RecyclerView>(R.id.history_recycleView).adapter = historyAdapter
        // Inflated against the RecyclerView without attaching, so the adapter can add it as its
        // footer.
        footerView = LayoutInflater.from(context)
            .inflate(
                R.layout.layout_search_history_bottom,
                requireView().findViewById<RecyclerView>(R.id.history_recycleView),
                false
            )
        footerView?.setOnClickListener(FooterClickListener(this, 0))
        historyAdapter?.setFooterView(footerView)

        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_list_empty, requireView().findViewById<RecyclerView>(R.id.history_recycleView), false)
        view.findViewById<ImageView>(R.id.iv_empty)
            .setImageResource(R.drawable.ic_history_search)
        view.findViewById<ImageView>(R.id.iv_empty).layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                0,
                150,
                0,
                20
            )
        }

        view.findViewById<TextView>(R.id.tv_empty)
            .setText(R.string.no_history)
        // Unlike the other empty view, this one keeps 100px of bottom padding, likely so the
        // footer does not crowd the text.
        view.findViewById<TextView>(R.id.tv_empty).setPadding(0, 20, 0, 100)
        view.setBackgroundColor(resolveColor(R.color.base_white))

        historyAdapter?.emptyView = view


        // Item taps and child-view taps, such as delete, go to separate handlers that both get
        // this fragment.
        historyAdapter?.setOnItemClickListener(HistoryItemClickListener(this, 0))
        historyAdapter?.setOnItemChildClickListener(HistoryItemDeleteHandler(this))

        requireView().findViewById<NestedScrollView>(R.id.nested_scrollview)
            .setOnScrollChangeListener(NestedScrollListener(this))

        requireView().findViewById<RecyclerView>(R.id.history_recycleView)
            .addOnScrollListener(SearchHistoryScrollListener(this))
        requireView().findViewById<LinearLayout>(R.id.clear_group)
            .setOnClickListener(DictClickListener(this, 0))
        // The adapter is cleared before page 0 is requested, so the list starts empty until the
        // observer in initData receives data.
        historyAdapter?.setNewData(null)
        sharedViewModel.loadPage(0)

    }

    override fun onResume() {
        super.onResume()
    }
}
