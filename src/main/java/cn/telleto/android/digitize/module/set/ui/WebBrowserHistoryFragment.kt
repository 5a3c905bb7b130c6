// The clipboard history page: the copied texts, newest first; a tap returns one to the clipboard page, the delete button removes it.
package cn.telleto.android.digitize.module.set.ui

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.set.adapter.WebHistoryAdapter
import cn.telleto.android.digitize.module.set.vm.WebHistoryViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ClipBoardViewModel
import welderex.hub.HistoryItemChildClickListener

class WebBrowserHistoryFragment : BaseFragment() {

    /** The list's adapter (the same one under both names its listeners read). */
    @JvmField
    var adapter: WebHistoryAdapter? = null

    @JvmField
    var historyAdapter: WebHistoryAdapter? = null

    @JvmField
    val viewModel: Lazy<WebHistoryViewModel> = lazy { ViewModelProvider(this)[WebHistoryViewModel::class.java] }

    /** Holds the history list this page shows (ClearClipboardListener empties it). */
    val clipBoardViewModel: ClipBoardViewModel by lazy { ViewModelProvider(this)[ClipBoardViewModel::class.java] }

    override fun getLayoutId(): Int = R.layout.fragment_web_browser_history

    override fun initView() {
        val list = WebHistoryAdapter()
        adapter = list
        historyAdapter = list
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycle_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = list
        list.setOnItemChildClickListener(HistoryItemChildClickListener(this))
        clipBoardViewModel.listLiveData.observe(viewLifecycleOwner, WebHistoryListObserver(this))
    }

    override fun initData() {
        viewModel.value.loadHistory(clipBoardViewModel)
    }

    /** Closes the page (the history is the whole of its activity). */
    fun closeFragment() {
        activity?.finish()
    }
}
