/*
 * Shows a list of word entries grouped under expandable headers, with an index bar beside it and a
 * keyword search over the loaded rows. bindViews sets up the layout manager, adapter, footer,
 * empty view and index listeners, inflates the loading view, reads the index type from the
 * arguments and observes the view model's headers and items. loadData5 scrolls to the top, shows
 * the loading view and starts loadIndexData on IO. The items observer then fills the adapter,
 * expands every header and hides the loading view. The lateinit adapter and layout manager must be
 * set by bindViews before loadData5 or searchList runs.
 */
package cn.telleto.android.digitize.module.sceneimage.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.sceneimage.adapter.WordDiscriminationAdapter
import cn.telleto.android.digitize.pojo.WordDiscriminationHeaderInfo
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.widgets.QuickIndexBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import welderex.hub.DailyImageViewModel
import welderex.hub.IndexScrollListener
import welderex.hub.SceneIndexListener
import kotlinx.android.synthetic.main.fragment_dict_index.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SceneImageListFragment : BaseFragment() {
    // Shared with the hosting activity
    val viewModel: DailyImageViewModel by lazy {
        // Scoped to the activity, so every fragment in that activity gets the same view model.
        // Reading it before the fragment is attached throws.
        ViewModelProvider(requireActivity()).get(DailyImageViewModel::class.java)
    }
    /**
     * Replaced by the "index_type" argument in bindViews. loadData5 sends it to the view model.
     */
    private var indexType: Int = 1021
    override fun getLayoutResId(): Int = R.layout.fragment_dict_index
    lateinit var adapter: WordDiscriminationAdapter
    lateinit var rvLayoutManager: LinearLayoutManager
    private var loadingView: View? = null
    private var emptyText: TextView? = null

    /** The empty view's text, which the search shows its state in. */
    val tvHint: TextView? get() = emptyText

    /** The index bar and the loading stub of fragment_dict_index (not among its synthetic views). */
    private val qib_index_scroller: QuickIndexBar get() = requireView().findViewById(R.id.qib_index_scroller)
    /**
     * Looked up on every access through requireView, so it works only while the fragment's view
     * exists.
     */
    private val loadingViewStub: ViewStub get() = requireView().findViewById(R.id.loadingViewStub)

    /**
     * Searches the loaded rows from [start] on for [keyword] (in the word or its meaning, ignoring
     * case) and lists each match once, though an expanded header's rows stand beside it; with none, the empty view says the search found nothing.
     */
    suspend fun searchList(list: List<MultiItemEntity>, start: Int, keyword: String) {
        // The filtering runs on the Default dispatcher. The text and adapter updates after it run
        // back in the caller's context.
        val matches = withContext(Dispatchers.Default) {
            // A negative start makes drop throw, and a start past the end yields no matches.
            // Expanded headers are followed by their own rows, so header H with rows a and b gives
            // [a, b, a, b]. distinct, using equals, cuts this to [a, b].
            list.drop(start).flatMap { entity ->
                when (entity) {
                    is WordDiscriminationHeaderInfo -> entity.subItems ?: emptyList()
                    is WordDiscriminationInfo -> listOf(entity)
                    else -> emptyList()
                }
            }.distinct().filter {
                // A null word or meaning never matches. An empty keyword matches every row whose
                // word or meaning is non-null.
                it.word?.contains(keyword, true) == true || it.defSpannable?.contains(keyword, true) == true
            }
        }
        // Set before the data so that, if nothing matches, the empty view shows the search message
        // instead of the default one.
        emptyText?.text = getString(R.string.search_empty_hint)
        adapter.setNewData(matches.toMutableList<MultiItemEntity>())
    }


    /** The view the search shows its state in (see [tvHint]). */
    val searchHintView: TextView? get() = tvHint

    /** Searches all loaded rows for [keyword]. */
    suspend fun searchDeal(list: List<MultiItemEntity>, keyword: String) = searchList(list, 0, keyword)

    /** Leaves the search: the default list is loaded again. */
    fun resetSearch() = loadData5()

    override fun loadData5() {
        // 滚动列表到顶部
        if (recycle_view.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            recycle_view.stopScroll()
        }
        rvLayoutManager.scrollToPosition(0)

        loadingView?.findViewById<TextView>(R.id.tv_loading)?.text = ""
        loadingView?.setBackgroundResource(R.color.base_white)
        loadingView?.visibility = View.VISIBLE
        // Copied so the coroutine uses the type as it was at call time.
        val type = indexType
        val indexHeaders = ArrayList<String>()
        viewModel.indexCount = 0
        val indexItems = ArrayList<MultiItemEntity>()
        // Launched in viewModelScope, so it is not cancelled with this fragment's view. Results
        // reach the list through the LiveData observers set in bindViews.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadIndexData(type, indexItems, indexHeaders)
        }
    }

    override fun bindViews() {
        rvLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycle_view.layoutManager = rvLayoutManager
        adapter = WordDiscriminationAdapter(arrayListOf(), viewModel)
        adapter.bindToRecyclerView(recycle_view)
        val itemClickListener =
            SceneImageItemClickListener(
                this
            )
        adapter.onItemClickListener = itemClickListener
        // Inflated with a null parent, so the footer root's own layout params are not applied.
        adapter.setFooterView(LayoutInflater.from(context).inflate(R.layout.layout_list_end, null))
        adapter.footerViewType = 9942
        val emptyView =
            LayoutInflater.from(context).inflate(R.layout.layout_list_empty, null).also {
                emptyText = it.findViewById<TextView>(R.id.tv_empty)
                emptyText?.text = getString(R.string.no_word_illustrate)
                it.findViewById<ImageView>(R.id.iv_empty).run {
                    setImageResource(R.drawable.ic_index_empty)
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
                                .WRAP_CONTENT
                        ).apply {
                            // setMargins takes pixels, so this is a fixed 200 px top gap whatever
                            // the screen density.
                            setMargins(0, 200, 0, 0)
                        }
                }
            }
        adapter.run {
            setEmptyView(emptyView)
        }
        qib_index_scroller.setOnLetterUpdateListener(SceneIndexListener(this))
        recycle_view.addOnScrollListener(
            IndexScrollListener(this)
        )
        // A ViewStub can be inflated only once.
        loadingView = loadingViewStub.inflate()
        // The !! throws when there are no arguments. If the arguments exist but lack the key,
        // getInt returns 0.
        indexType = arguments?.getInt("index_type")!!
        // Bound to viewLifecycleOwner, so both observers are removed when the view is destroyed.
        viewModel.indexHeaders.observe(viewLifecycleOwner, Observer {
            qib_index_scroller.setBookIndexHeadersForList(it)
        })
        viewModel.indexItems.observe(viewLifecycleOwner, Observer {
            adapter.setNewData(it)
            // Expanding puts each header's rows into the list after it, which is why searchList
            // removes duplicates.
            adapter.expandAll()
            qib_index_scroller.visibility = View.VISIBLE
            loadingView?.visibility = View.GONE
        })

        qib_index_scroller.visibility = View.VISIBLE
    }

}
