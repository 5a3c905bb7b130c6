/*
 * Hosts a four-page ViewPager tied to a SlidingTabExpandLayout: a search-history page, two
 * WordsIndexListFragment pages of types 301 and 302, and a suggestion-tip page. Tapping the tab of
 * an index page opens or closes a drop panel. For type 302 it shows a grid of books, and for other
 * types it shows filter chips. Choices made there are written into the current IndexSettingInfo,
 * saved through the view model, and followed by a list refresh. The host callbacks onReady,
 * onSearchResult and defaultMode are copied into the child pages inside initViews, so they must be
 * assigned before the view is built.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import cn.telleto.android.digitize.databinding.FragmentHomeTabBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.base.FloatingSearchActivity
import cn.telleto.android.digitize.module.home.adapter.MemorizeColumnAdapter
import cn.telleto.android.digitize.pojo.IndexSettingInfo
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.widgets.dialog.DialogCommonSelectionList
import cn.telleto.android.digitize.widgets.tablayout.widget.SlidingTabExpandLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BookTitleClickListener
import welderex.hub.ChipCheckListener
import welderex.hub.IndexSelectionToggleClick
import welderex.hub.ClickDispatcher4
import welderex.hub.CoverClickListener
import welderex.hub.DictBookSelectionListener
import welderex.hub.GridSpacingItemDecoration
import welderex.hub.IndexTitleClickListener
import welderex.hub.ItemClickListener3
import welderex.hub.LongPreferenceDelegate
import welderex.hub.ScreenUtils
import welderex.hub.SearchListObserver
import welderex.hub.SearchScrollTask
import welderex.hub.SearchTabListener
import welderex.hub.SearchTabScrollListener
import welderex.hub.SelectionListener
import welderex.hub.StudySettingsViewModel
import welderex.hub.TabSpanSizeLookup
import welderex.hub.TitledPagerAdapter
import welderex.hub.ViewPostTask
import welderex.hub.setOnClickDebouncingListener
import welderex.hub.show
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchEnglishTabFragment : BaseVmDbFragment<StudySettingsViewModel, FragmentHomeTabBinding>(), ViewPager.OnPageChangeListener, SelectionListener {

    /**
     * Copied into both index pages as onFinished during initViews. It is also invoked directly
     * when panelStateListener reports the panel closed.
     */
    var onReady: (() -> Unit)? = null
    var onHistoryClose: (() -> Unit)? = null
    /**
     * Passed to the history page and both index pages as onWordSelected. The value is read once
     * when initViews runs, so reassigning it later does not reach those children.
     */
    var onSearchResult: ((String, String?) -> Unit)? = null
    /**
     * Forwarded on every initViews call to the history page's mode and to both index pages'
     * pickMode.
     */
    var defaultMode: Int = 49

    /** The names the floating search page sets [onReady], [defaultMode] and [onSearchResult] by. */
    var onIndexChanged: (() -> Unit)?
        get() = onReady
        set(value) { onReady = value }
    var tabCode: Int
        get() = defaultMode
        set(value) { defaultMode = value }
    var onSelectCallback: ((String, String?) -> Unit)?
        get() = onSearchResult
        set(value) { onSearchResult = value }

    override fun getLayoutResId() = R.layout.fragment_home_tab

    fun onFirstVisible() {}

    /**
     * Lazy because panelStateListener is declared further down. An eager initializer would run
     * before that field is set and read null. The lazy block runs at first access in initViews, by
     * which time the listener exists, and the same instance is reused as the fourth page.
     */
    private val suggestionTipFragment by lazy {
        SuggestionTipFragment().apply {
            arguments = Bundle()
            searchListener = panelStateListener
        }
    }

    /**
     * Long preference stored under key "149" with default 0. initViews flips it to 1 and jumps to
     * page 3 only while the stored value is still 0.
     */
    private var tipsAlert by LongPreferenceDelegate("149", 0)

    var tabTitles: Array<String>? = null
    var pagerAdapter: TitledPagerAdapter? = null
    /**
     * Rebuilt in pager order on every initViews call: 0 history, 1 index type 301, 2 index type
     * 302, 3 suggestion tips. Positions passed to onSelected, onCleared and onPageSelected index
     * into this list.
     */
    var tabFragments: ArrayList<Fragment>? = null
    /**
     * Survives view recreation. initViews creates it only when it is null, then re-applies the
     * callbacks and the mode each time.
     */
    var allIndexFragment: WordsIndexListFragment? = null
    var secondIndexFragment: WordsIndexListFragment? = null
    var historyFragment: SearchEnglishHistoryFragment? = null

    /**
     * Setting of the index page most recently applied. applyFilterMode and the book dialog mutate
     * it in place before saving it.
     */
    var indexSetting: IndexSettingInfo? = null
    var initialPage = 0
    var columnAdapter: MemorizeColumnAdapter? = null

    fun onPrepare() {}

    /**
     * Does nothing for non-index positions, which leaves indexSetting as it was. For an index page
     * it loads the saved setting for that page's indexType and syncs the filter label and chips.
     * For type 302 it also copies the index name onto the tab title. Finally it marks the stored
     * indexKey as the selected book in the grid.
     */
    fun applyIndexForTab(position: Int) {
        if (tabFragments?.get(position) is WordsIndexListFragment) {
            val fragment = tabFragments?.get(position) as WordsIndexListFragment
            WelderexLogApi.error(logTag(), "changeTabFragment:" + fragment.indexType)
            val setting = viewModel.getIndexSetting(fragment.indexType)
            indexSetting = setting
            updateFilterViews(setting)
            if (indexSetting?.indexType == 302) {
                indexSetting?.indexname?.let {
                    SlidingTabExpandLayout.setTitle(mDatabind.tabLayout, it)
                }
            }
            columnAdapter?.selectedBookId = indexSetting?.indexKey
        }
    }

    /**
     * Hides the panel and its cover together. It is a no-op when the panel is already hidden.
     */
    fun hideUnitDropPanel() {
        val panel: View? = mDatabind.flUnitDropPanel
        if (panel != null && panel.visibility == View.VISIBLE) {
            mDatabind.flUnitDropPanel.visibility = View.GONE
            mDatabind.viewLayoutCover.visibility = View.GONE
        }
    }

    /**
     * If indexSetting is null, nothing is saved or refreshed, although the filterMode assignment
     * is skipped too.
     */
    fun applyFilterMode(position: Int, filterMode: Int) {
        indexSetting?.filterMode = filterMode
        indexSetting?.let {
            viewModel.saveIndexSetting(it)
            updateFilterViews(it)
            (tabFragments?.get(position) as WordsIndexListFragment).refreshList()
        }
    }

    /**
     * Closes the panel first. Filter mode maps to a label and a chip: 0 means all, 1 means undone,
     * 3 means done. Any other value leaves the previous text and chip checked.
     */
    fun updateFilterViews(info: IndexSettingInfo) {
        hideUnitDropPanel()
        when (info.filterMode) {
            0 -> requireView().findViewById<TextView>(R.id.tv_index_filter_name).setText(R.string.index_drop_mode_all)
            1 -> requireView().findViewById<TextView>(R.id.tv_index_filter_name).setText(R.string.index_drop_mode_undone)
            3 -> requireView().findViewById<TextView>(R.id.tv_index_filter_name).setText(R.string.index_drop_mode_done)
        }
        when (info.filterMode) {
            0 -> requireView().findViewById<Chip>(R.id.chip_index_filter_all).isChecked = true
            1 -> requireView().findViewById<Chip>(R.id.chip_index_filter_undone).isChecked = true
            3 -> requireView().findViewById<Chip>(R.id.chip_index_filter_master).isChecked = true
        }
        // A null index name keeps whatever title was shown before.
        val indexname = info.indexname ?: return
        requireView().findViewById<TextView>(R.id.tv_index_showing_title).text = getString(R.string.index_title_prefix, indexname)
    }

    /**
     * Builds the dialog rows as "all" followed by one title per sub id, so row n+1 corresponds to
     * sub id n. When the book has no sub list, the dialog gets an empty list and no preselected
     * title.
     */
    fun showBookSelectionDialog(bookInfo: StudyBookEntity) {
        // 选中子书目后刷新标题、列表与下拉面板
        val onBookSelected: (Boolean) -> Unit = { selected ->
            if (selected) {
                // This callback reads indexSetting rather than the dialog row. It therefore shows
                // and saves whatever indexSetting holds when DictBookSelectionListener reports
                // true.
                requireView().findViewById<TextView>(R.id.tv_index_showing_title).text =
                    getString(R.string.index_title_prefix, indexSetting?.indexname)
                indexSetting?.let { viewModel.saveIndexSetting(it) }
                secondIndexFragment?.refreshList()
                SlidingTabExpandLayout.setTitle(mDatabind.tabLayout, indexSetting?.indexname)
                columnAdapter?.selectedBookId = bookInfo.bookId
                hideUnitDropPanel()
                requireView().findViewById<TextView>(R.id.tv_index_showing_title).setOnClickListener(BookTitleClickListener(1, this, bookInfo))
                requireView().findViewById<ImageView>(R.id.iv_index_selection_secondry).visibility = View.VISIBLE
            }
        }

        val titles = ArrayList<String>()
        val subBookIds = bookInfo.list
        var selectedTitle: String? = null
        if (subBookIds != null) {
            titles.add(getString(R.string.title_all))
            var selectedSubTitle: String? = null
            for (subId in subBookIds) {
                // Sub-book keys are parent id, a hyphen, then the sub id. For example, book "A"
                // with sub ids [1, 2] gives "A-1" and "A-2". initViews splits keys at the first
                // hyphen in the same way.
                val key = bookInfo.bookId + "-" + subId
                val book = viewModel.findBook(key)
                // A missing book still adds an empty row, which keeps rows aligned with the sub
                // ids.
                titles.add(book?.title ?: "")
                if (indexSetting?.indexKey == key) {
                    selectedSubTitle = book?.title ?: ""
                }
            }
            // "All" is preselected when the saved key is the parent id itself. Otherwise the
            // matching sub title is used, or an empty string when no sub key matches.
            selectedTitle = if (indexSetting?.indexKey == bookInfo.bookId) {
                getString(R.string.title_all)
            } else {
                selectedSubTitle
            }
        }
        val dialog = DialogCommonSelectionList.newInstance(bookInfo.title ?: "", selectedTitle ?: "", titles)
        dialog.listener = DictBookSelectionListener(this, bookInfo, onBookSelected)
        dialog.show(childFragmentManager, logTag())
    }

    override fun initViews() {

        mDatabind.ivHistoryClose.setOnClickDebouncingListener {
            onHistoryClose?.invoke()
        }

        // The search header is shown only when the host activity is a FloatingSearchActivity.
        if (activity is FloatingSearchActivity) {
            mDatabind.flSearchHeader.show()
        }


        //获取TAB的title
        tabTitles = resources.getStringArray(R.array.array_home_tabs)

        //TAB对应的内容Fragment
        tabFragments = ArrayList()

        initialPage = arguments?.getInt("EXTRA_PAGE") ?: 0

        // 搜索历史
        if (historyFragment == null) {
            // Created once. searchCallback and onWordSelected are set only here, so unlike mode
            // they are not refreshed on later initViews calls.
            historyFragment = SearchEnglishHistoryFragment()
            historyFragment?.searchCallback = SearchTabListener(this)
            historyFragment?.onWordSelected = onSearchResult
        }
        historyFragment?.mode = defaultMode
        historyFragment?.let { tabFragments?.add(it) }

        if (allIndexFragment == null) {
            // Created once with type 301. The three assignments below are repeated on every
            // initViews call.
            allIndexFragment = WordsIndexListFragment.newInstance(301)
        }
        allIndexFragment?.onFinished = onReady
        allIndexFragment?.pickMode = defaultMode
        allIndexFragment?.onWordSelected = onSearchResult
        allIndexFragment?.let { tabFragments?.add(it) }

        if (secondIndexFragment == null) {
            secondIndexFragment = WordsIndexListFragment.newInstance(302)
        }
        secondIndexFragment?.onFinished = onReady
        secondIndexFragment?.pickMode = defaultMode
        secondIndexFragment?.onWordSelected = onSearchResult
        secondIndexFragment?.let { tabFragments?.add(it) }

        tabFragments?.add(suggestionTipFragment)

        // Runs only the first time the preference is 0. That first run opens on the suggestion-tip
        // page instead of EXTRA_PAGE.
        if (tipsAlert == 0) {
            tipsAlert = 1
            initialPage = 3
        }

        val fragments = tabFragments ?: return
        pagerAdapter = TitledPagerAdapter(childFragmentManager, fragments, tabTitles!!)
        mDatabind.viewPager.adapter = pagerAdapter
        // Page changes come back to onPageSelected, which keeps the tab highlight and the index
        // setting in step with the pager.
        mDatabind.viewPager.addOnPageChangeListener(this)

        //确保3个页面都不会在切换时被销毁
        mDatabind.viewPager.offscreenPageLimit = 3

        // Tab taps arrive through SelectionListener: onSelected for a tap, onCleared for a
        // deselect.
        mDatabind.tabLayout.setOnTabSelectListener(this)

        //SlidingTabExpandLayout 与 ViewPager 成功建立关联
        mDatabind.tabLayout.setViewPager(mDatabind.viewPager)

        // ChipCheckListener is bound to the filter chip group. The chip states themselves are set
        // by updateFilterViews.
        requireView().findViewById<ChipGroup>(R.id.ll_index_selection_content).setOnCheckedChangeListener(ChipCheckListener(this))


        //recyclerview显示
        val data = ArrayList<com.chad.library.adapter.base.entity.MultiItemEntity>()
        // The grid adapter starts with an empty list.
        columnAdapter = MemorizeColumnAdapter(data)
        requireView().findViewById<RecyclerView>(R.id.rv_drop_mainlist).adapter = columnAdapter

        // Three columns, with TabSpanSizeLookup deciding how many columns each item takes.
        val gridLayoutManager = GridLayoutManager(context, 3).apply {
            //配置如何占用行
            spanSizeLookup = TabSpanSizeLookup(this@SearchEnglishTabFragment)
        }

        //调整 RecyclerView 的布局管理器 : GridLayoutManager(网格布局)
        requireView().findViewById<RecyclerView>(R.id.rv_drop_mainlist).layoutManager = gridLayoutManager

        //设置边距
        requireView().findViewById<RecyclerView>(R.id.rv_drop_mainlist).addItemDecoration(GridSpacingItemDecoration(
            ScreenUtils.dpToPx(requireContext(), 12f),
            ScreenUtils.dpToPx(requireContext(), 12f)
        ))

        columnAdapter?.selectedBookId = indexSetting?.indexKey

        columnAdapter?.setOnItemClickListener(ItemClickListener3(this, 0))

        viewModel.categoryLiveData.observe(viewLifecycleOwner, SearchListObserver(this))

        //滚动监听
        requireView().findViewById<RecyclerView>(R.id.rv_drop_mainlist).addOnScrollListener(SearchTabScrollListener(this))

        //底下遮挡区域响应
        mDatabind.viewLayoutCover.setOnClickListener(CoverClickListener(this, 2))

        requireView().findViewById<ChipGroup>(R.id.ll_index_selection_content).visibility = View.VISIBLE

        requireView().findViewById<android.widget.LinearLayout>(R.id.ll_index_selection_toggle).setOnClickListener(IndexSelectionToggleClick(this))

        //下拉列表最大高度为屏幕高度的60%
        val parms = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_drop_list_content).layoutParams as ConstraintLayout.LayoutParams
        // For example, a 2400 px screen caps the drop list at 1440 px.
        parms.matchConstraintMaxHeight = (requireContext().resources.displayMetrics.heightPixels * 0.6f).toInt()

        //初始化选择器
        val setting = viewModel.getIndexSetting(302)
        // With no saved key for type 302, the literal key "3131" is used.
        val currentBookId = setting.indexKey ?: "3131"
        val currentBook = DBStudyBookApi.getStudyBook(null, currentBookId)
        // The title falls back in order: saved index name, then the book's title, then the raw id.
        val title = setting.indexname ?: currentBook?.title ?: currentBookId

        SlidingTabExpandLayout.setTitle(mDatabind.tabLayout, title)
        requireView().findViewById<TextView>(R.id.tv_index_showing_title).text = getString(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.index_title_prefix, title)

        val parentBookRef = Ref.ObjectRef<StudyBookEntity?>()
        var parentBookId = setting.indexKey
        // A hyphen marks a sub-book key, and the part before the first hyphen is the parent. For
        // example, "A-2" yields parent "A".
        if (setting.indexKey?.contains("-") == true) {
            val end = setting.indexKey?.indexOf("-") ?: 0
            parentBookId = setting.indexKey?.substring(0, end)
            val parentBook = parentBookId?.let { viewModel.findBook(it) }
            parentBookRef.element = parentBook
            // For a sub book, the secondary arrow is shown and title taps go to ClickDispatcher4
            // with the parent book.
            if (parentBook != null) {
                requireView().findViewById<android.widget.ImageView>(R.id.iv_index_selection_secondry).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_index_showing_title).setOnClickListener(ClickDispatcher4(0, this, parentBook))
            }
        } else {
            val parentBook = parentBookId?.let { viewModel.findBook(it) }
            parentBookRef.element = parentBook
            // For a top-level key, the arrow and title click are enabled only when that book has a
            // non-empty sub list.
            if (parentBook != null && parentBook.list != null && parentBook.list?.isNotEmpty() == true) {
                requireView().findViewById<android.widget.ImageView>(R.id.iv_index_selection_secondry).visibility = View.VISIBLE
                // The holder is passed rather than the book, so the listener reads
                // parentBookRef.element when it runs.
                requireView().findViewById<TextView>(R.id.tv_index_showing_title).setOnClickListener(IndexTitleClickListener(0, this, parentBookRef))
            }
        }
        // Categories load for the parent id when the key names a sub book. Otherwise they load for
        // the key itself, and for the fallback id when no key is saved.
        viewModel.loadCategories(parentBookId ?: currentBookId, 302, 3, false)


        // The 300 ms wait comes before switching to initialPage. For any start page above 0, it
        // then waits 200 ms more and reports the panel closed, which closes the input panel and
        // fires onReady.
        launch {
            delay(300)

            mDatabind.viewPager.setCurrentItem(initialPage)

            mDatabind.viewPager.post(ViewPostTask(this@SearchEnglishTabFragment, 1))

            WelderexLogApi.error(this@SearchEnglishTabFragment.logTag(), "initData:Finish.")
            if (initialPage > 0) {
                delay(200)
                panelStateListener.onStateChanged(false)
            }
        }
    }


    /**
     * Reacts only to a close: it shuts the input panel when the host is a WordSearchActivity, then
     * invokes onReady.
     */
    private val panelStateListener = object : WordSearchActivity.OnPanelStateListener {

        override fun onStateChanged(
            open: Boolean
        ) {

            if (!open) {
                (activity as? WordSearchActivity)?.closeInputPanel()
                onReady?.invoke()
            }
        }
    }


    /**
     * The branch checks indexSetting, the setting last applied by page selection, not the tapped
     * page's own type. Type 302 shows the book grid and top row and hides the chips; other types
     * show the chips on a white background. A second tap on a visible panel hides it.
     */
    override fun onSelected(position: Int) {
        val fragment = tabFragments?.get(position)
        if (fragment is WordsIndexListFragment) {
            if (indexSetting?.indexType == 302) {
                requireView().findViewById<RecyclerView>(R.id.rv_drop_mainlist).visibility = View.VISIBLE
                requireView().findViewById<ChipGroup>(R.id.ll_index_selection_content).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.rl_dropdown_top_content).visibility = View.VISIBLE
                requireView().findViewById<android.widget.LinearLayout>(R.id.ll_drop_list_book_list).visibility = View.GONE
                requireView().findViewById<ChipGroup>(R.id.ll_index_selection_content).setBackgroundResource(R.color.bg_index_filter)
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_drop_mainlist).visibility = View.GONE
                requireView().findViewById<ChipGroup>(R.id.ll_index_selection_content).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.rl_dropdown_top_content).visibility = View.GONE
                requireView().findViewById<android.widget.LinearLayout>(R.id.ll_drop_list_book_list).visibility = View.GONE
                requireView().findViewById<ChipGroup>(R.id.ll_index_selection_content).setBackgroundResource(R.color.base_white)
            }

            if (mDatabind.flUnitDropPanel.visibility == View.GONE) {
                // 触发动画
                TransitionManager.beginDelayedTransition(mDatabind.llUnitDropContent, Slide(Gravity.TOP))
                mDatabind.flUnitDropPanel.visibility = View.VISIBLE
                mDatabind.viewLayoutCover.visibility = View.VISIBLE
                // Launched in viewModelScope right after the panel becomes visible.
                viewModel.viewModelScope.launch(block = SearchScrollTask(this@SearchEnglishTabFragment))
                WelderexLogApi.error(logTag(), "rv_drop_mainlist.measuredHeight:" + requireView().findViewById<RecyclerView>(R.id.rv_drop_mainlist).measuredHeight)

            } else {
                hideUnitDropPanel()

            }
        }
    }

    /**
     * Deselecting the tab of a non-index page hides the panel. Deselecting an index tab leaves it
     * to onSelected's toggle.
     */
    override fun onCleared(position: Int) {
        if (tabFragments?.get(position) !is WordsIndexListFragment) {
            hideUnitDropPanel()
        }
    }

    /**
     * Index pages move the tab highlight, apply that page's setting and close the input panel.
     * Other pages clear every tab's expanded state and set currentTab to -1, so no tab shows as
     * selected.
     */
    override fun onPageSelected(pos: Int) {
        val fragment = tabFragments?.get(pos)
        if (fragment != null) {
            if (fragment is WordsIndexListFragment) {
                val count = mDatabind.tabLayout.tabCount
                var tab = pos
                // The tab index is clamped to the tab count. For example, pos 3 with 3 tabs
                // highlights tab 2.
                if (pos >= count) {
                    tab = count - 1
                }
                mDatabind.tabLayout.currentTab = tab
                mDatabind.tabLayout.refreshTabs()
                mDatabind.tabLayout.refreshIndicator()
                applyIndexForTab(pos)
                (activity as? WordSearchActivity)?.closeInputPanel()
            } else {
                //重置标签的展开状态
                val count = mDatabind.tabLayout.tabCount
                // Each tab's expand arrow is hidden and its rotation reset to 0.
                for (i in 0 until count) {
                    val itemView = mDatabind.tabLayout.tabContainer.getChildAt(i)
                    val expand = itemView.findViewById<ImageView>(R.id.iv_expand)
                    val view = itemView.findViewById<LinearLayout>(R.id.tab_view)
                    if (expand != null) {
                        expand.visibility = View.INVISIBLE
                        expand.rotation = 0f
                    }
                    mDatabind.tabLayout.currentTab = -1
                }
            }

        }
    }

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {
    }

    override fun onPageScrollStateChanged(i: Int) {
    }

}
