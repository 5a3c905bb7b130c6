/*
 * Shows a microlesson index list in which rows with viewType 0 are section headers. A
 * QuickIndexBar letter scroller sits beside it and is kept in sync both ways. Touching a letter
 * scrolls the RecyclerView to the matching header and shows the letter in a tip. Scrolling the
 * list highlights the section of the first visible row on the bar and stores it as the adapter's
 * currentIndex. The activity-scoped view model supplies the bar's header titles. Both listeners
 * rely on the layoutManager that initViews creates.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.FragmentMicrolessonsListBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import cn.telleto.android.digitize.widgets.QuickIndexBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi
import welderex.hub.DictResourceCache
import welderex.hub.IndexIndicatorInfo
import welderex.hub.OnLetterUpdateListener
import welderex.hub.MicrolessonIndexAdapter
import welderex.hub.MicrolessonViewModel

class MicrolessonIndexListFragment :
    BaseVmDbFragment<BaseViewModel, FragmentMicrolessonsListBinding>() {
    companion object {
        /**
         * The value 0 plays two roles: the header viewType compared against, and the start
         * position of the forward search.
         */
        private const val INITIAL_INDEX = 0
    }

    override fun getLayoutId() = R.layout.fragment_microlessons_list

    /**
     * Scoped to the activity, so this view model instance is shared with the host activity rather
     * than owned by this fragment.
     */
    private val viewModelLazy: Lazy<MicrolessonViewModel> = activityViewModels()
    /**
     * Built lazily so requireContext runs on first use, after the fragment is attached; the click
     * listener gets both the adapter and this fragment.
     */
    private val adapterLazy = lazy {
        MicrolessonIndexAdapter(requireContext(), R.layout.layout_index_fulu_header, R.layout.item_microlesson_banner_layout).apply {
            setOnItemChildClickListener(MicrolessonItemChildClickListener(this, this@MicrolessonIndexListFragment))
        }
    }
    val indexAdapter: MicrolessonIndexAdapter by adapterLazy
    val indexViewModel: MicrolessonViewModel by viewModelLazy

    override fun initData() {
        // Each new tabTitles list replaces the bar's headers for the lifetime of the view.
        indexViewModel.tabTitles.observe(viewLifecycleOwner) {
            mDataBinding.qibIndexScroller.setBookIndexHeadersForList(it)
        }
    }

    fun refreshData() {}

    override fun initViews() {
        mDataBinding.vm = indexViewModel
        mDataBinding.adapter = indexAdapter
        mDataBinding.tvIndexScrollerTip.typeface = DictResourceCache.loadAssetFont("font/regular.ttf")
        /**
         * =======================开始目录索引 RecycleView的其他操作=============================
         */
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Kept in a field because both listeners below scroll through it or read positions from
        // it.
        mDataBinding.recycleView.layoutManager = layoutManager
        //列表项分割线
        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        val dividerDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.list_sep_line_e3e3e3)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        dividerDrawable?.let { dividerItemDecoration.setDrawable(it) }
        mDataBinding.recycleView.addItemDecoration(dividerItemDecoration)

        //自定义RecyclerView的空布局
        val emptyView: View = LayoutInflater.from(context).inflate(R.layout.layout_list_empty, null)
        val tvEmpty = emptyView.findViewById<TextView>(R.id.tv_empty)
        val imageView = emptyView.findViewById<ImageView>(R.id.iv_empty)
        imageView.setImageResource(R.drawable.ic_index_empty)

        mDataBinding.qibIndexScroller.setOnLetterUpdateListener(object : OnLetterUpdateListener {
            override fun onLetterUpdate(indexIndicatorInfo: IndexIndicatorInfo) {
                // The title is preferred over the subtitle; when both are null the touch is
                // ignored and the tip stays as it was.
                val firstLetter = indexIndicatorInfo.title ?: indexIndicatorInfo.subtitle ?: return
                mDataBinding.tvIndexScrollerTip.visibility = View.VISIBLE
                mDataBinding.tvIndexScrollerTip.text = firstLetter

                //开始滚动RecyclerView
                if (getString(R.string.code_slash).equals(firstLetter, true)) {
                    //斜杠项：从末尾向前找最后一个分组头
                    val end = (indexAdapter.items?.size ?: 1) - 1
                    for (i in end downTo 0) {
                        val item = indexAdapter.getItem(i) as VideoMicrolessonContentInfo? ?: continue
                        if (item.viewType != INITIAL_INDEX) continue
                        layoutManager?.scrollToPositionWithOffset(i, 0)
                        indexAdapter.currentIndex = item.def
                        return
                    }
                } else {
                    // For any other letter, the first header whose def equals it ignoring case is
                    // used; for example "b" matches a header with def "B". If nothing matches, the
                    // list does not move but the tip still shows.
                    val itemCount = indexAdapter.items?.size ?: 0
                    for (i in INITIAL_INDEX until itemCount) {
                        val item = indexAdapter.getItem(i) as VideoMicrolessonContentInfo? ?: continue
                        if (item.viewType != INITIAL_INDEX) continue
                        if (item.def.equals(firstLetter, true)) {
                            layoutManager?.scrollToPositionWithOffset(i, 0)
                            indexAdapter.currentIndex = item.def
                            return
                        }
                    }
                }
            }

            // The tip is visible only while the bar is being touched.
            override fun onTouchReleased() {
                mDataBinding.tvIndexScrollerTip.visibility = View.GONE
            }
        })

        //RecyclerView的滚动监听，改变索引栏的选中字母
        mDataBinding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag hides the soft keyboard for the view that currently has focus.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    WelderexAppKeyboardApi.hideKeyboard(requireActivity().window.currentFocus)
                }
                // This runs on every scroll state change; a null layoutManager makes the position
                // fall back to 0.
                val firstItemPosition = layoutManager?.findFirstVisibleItemPosition()
                val item = indexAdapter.getItem(firstItemPosition ?: 0) as VideoMicrolessonContentInfo? ?: return
                // A header row at the top is its own section, so its def is used directly.
                if (item.viewType == INITIAL_INDEX) {
                    val quickBar =
                        findCachedView(R.id.qib_index_scroller) as QuickIndexBar?
                    quickBar?.setmTouchIndexSimple(item.def.toString())
                    indexAdapter.currentIndex = item.def
                } else {
                    //找到当前项目所在的本册位置
                    val dataPosition =
                        indexAdapter.toDataPosition(firstItemPosition ?: INITIAL_INDEX)
                    val itemData = indexAdapter.getItem(dataPosition) as VideoMicrolessonContentInfo? ?: return
                    val quickBar =
                        findCachedView(R.id.qib_index_scroller) as QuickIndexBar?
                    quickBar?.setmTouchIndexSimple(itemData.def.toString())
                    indexAdapter.currentIndex = itemData.def
                }
            }
        })
    }

    /**
     * Stays null until initViews; the safe calls above do nothing before then.
     */
    private var layoutManager: LinearLayoutManager? = null

    private val viewCache = mutableMapOf<Int, View>()
    override fun findCachedView(resId: Int): View? {
        // As in the other cache, a missing view or id returns null and is never stored.
        return viewCache.getOrPut(resId) { view?.findViewById(resId) ?: return null }
    }

    override fun onDestroyView() {
        // Cached views belong to the old hierarchy, so they are cleared before it is torn down.
        viewCache.clear()
        super.onDestroyView()
    }
}
