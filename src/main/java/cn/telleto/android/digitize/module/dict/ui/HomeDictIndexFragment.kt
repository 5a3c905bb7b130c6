/*
 * Sets up a dictionary home screen. It reads an index type from the fragment arguments, loads the
 * matching index setting from a view model, embeds a word list child fragment and builds a
 * two-column drop-down grid of units and categories. A drop-down panel with a cover view opens and
 * closes from the title and the change-book button. Opening it refreshes the grid after a short
 * delay and scrolls to the current book. Filter changes and sub-entry choices save the setting,
 * update labels and chips, and reload the word list. Most other methods read the fields that
 * initData fills.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.Slide
import androidx.transition.TransitionManager
import cn.telleto.android.digitize.databinding.FragmentHomeIndexContentBinding
import cn.telleto.android.digitize.module.home.adapter.MemorizeColumnAdapter
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.pojo.IndexSettingInfo
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.widgets.dialog.DialogCommonSelectionList
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseViewBindingFragment
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ActionClickListener
import welderex.hub.IndexSelectionToggleListener
import welderex.hub.DictIndexObserver
import welderex.hub.DictIndexScrollListener
import welderex.hub.FragmentClickDispatcher
import welderex.hub.GridSpacingItemDecoration
import welderex.hub.HomeDictIndexItemClickListener
import welderex.hub.HomeDictSpanSizeLookup
import welderex.hub.IndexCheckedChangeListener
import welderex.hub.IndexSelectionHandler
import welderex.hub.ScreenUtilsHolder
import welderex.hub.SecondaryEntityClickListener
import welderex.hub.StudySettingsViewModel
import welderex.hub.hide
import welderex.hub.onClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 词典：词典首页
 */
class HomeDictIndexFragment : BaseViewBindingFragment<FragmentHomeIndexContentBinding>() {

    companion object

    /**
     * Kept across initData calls, so the child fragment is created only once and then reused.
     */
    var wordsIndexFragment: WordsIndexListFragment? = null
    var indexSetting: IndexSettingInfo? = null
    var columnAdapter: MemorizeColumnAdapter? = null
    val viewModel: StudySettingsViewModel by lazy {
        ViewModelProvider(this).get(StudySettingsViewModel::class.java)
    }
    /**
     * Default until initData overwrites it from the arguments. Bundle.getInt gives 0 when the key
     * is absent.
     */
    var indexType: Int = 302

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_index_content
    }

    override fun initData() {
        // 1. 获取页面类型
        indexType = requireArguments().getInt("index_type")

        // 2. 根据页面类型获取索引设置
        indexSetting = viewModel.getIndexSetting(indexType)

        // 3. 创建内部词表 Fragment，并清空其回调
        if (wordsIndexFragment == null) {
            wordsIndexFragment = WordsIndexListFragment.newInstance(indexType)
        }
        // Cleared on every call, including when an existing child fragment is reused.
        wordsIndexFragment!!.onFinished = null

        // 4. 将内部词库列表插入 fl_pager_root 中
        wordsIndexFragment?.let { fragment ->
            loadChildFragment(R.id.fl_pager_root, fragment)
        }

        // 5. 绑定过滤按钮状态
        mDataBinding.includeDropPop.llIndexSelectionContent.setOnCheckedChangeListener(
            IndexCheckedChangeListener(this)
        )

        // 6. 初始化单元/分类下拉列表 (RecyclerView)
        val units = ArrayList<MultiItemEntity>()
        // Starts with an empty list. toggleDropPanel later scans this adapter's data to find the
        // current book.
        columnAdapter = MemorizeColumnAdapter(units).apply {
            mDataBinding.includeDropPop.rvDropMainlist.adapter = this
        }
        mDataBinding.includeDropPop.rvDropMainlist.apply {
            // 使用2列布局
            layoutManager = GridLayoutManager(this@HomeDictIndexFragment.context, 2).apply {
                spanSizeLookup = HomeDictSpanSizeLookup(this@HomeDictIndexFragment)
            }

            // Spacing values of 4 dp and 6 dp are converted to pixels for the current screen
            // density.
            addItemDecoration(
                GridSpacingItemDecoration(
                    ScreenUtilsHolder.ScreenUtils.dpToPx(requireContext(), 4f),
                    ScreenUtilsHolder.ScreenUtils.dpToPx(requireContext(), 6f)
                )
            )
        }
        // The raw key is used here, so it can still carry a dash suffix for a sub-entry.
        columnAdapter?.selectedBookId = indexSetting?.indexKey
        columnAdapter?.setOnItemClickListener(HomeDictIndexItemClickListener(this))

        // 7. 数据绑定与观察
        viewModel.categoryLiveData.observe(viewLifecycleOwner, DictIndexObserver(this))

        mDataBinding.includeDropPop.rvDropMainlist.addOnScrollListener(DictIndexScrollListener(this))

        // 8. 遮罩点击处理
        mDataBinding.viewLayoutCover.setOnClickListener(ActionClickListener(this, 2))

        // 9. 显示筛选区域并设置展开切换
        mDataBinding.includeDropPop.llIndexSelectionContent.visibility = View.VISIBLE
        mDataBinding.includeDropPop.llIndexSelectionToggle.setOnClickListener(
            IndexSelectionToggleListener(this)
        )

        // 下拉列表最大高度限制为屏幕高度的 60%
        val rvLp = view?.findViewById<LinearLayout>(R.id.ll_drop_list_content)!!.layoutParams
                as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        // Caps the drop list at 60% of screen height. For example, a 2400 px screen gives a 1440
        // px maximum.
        rvLp.matchConstraintMaxHeight = (requireContext().resources.displayMetrics.heightPixels * 0.60f).toInt()


        // 10. 初始化标题显示
        val currentIndexSetting = viewModel.getIndexSetting(indexType)
        // Starts as the index key, or "3131" when the key is null. This value is also the lookup
        // key for the study book.
        var tvTitle =
            currentIndexSetting.indexKey ?: "3131"
        val bookInfo = DBStudyBookApi.getStudyBook(null, tvTitle)
        // Precedence is the setting's indexname, then the stored book title, then the key itself.
        tvTitle = currentIndexSetting?.indexname ?: bookInfo?.title ?: tvTitle

        mDataBinding.apply {
            tvIndexTitle.text = tvTitle
            includeDropPop.tvIndexShowingTitle.text =
                getString(R.string.index_title_prefix, tvTitle)
        }

        // 11. 处理次级词库 (如有二级目录)
        val currentIndexKey = currentIndexSetting?.indexKey
        var bookEntity: StudyBookEntity? = null
        var realBookKey: String? = currentIndexKey
        // A dashed key names a sub-entry. The part before the first dash is the parent book key,
        // so "100-3" looks up book "100". This matches the bookId + "-" + item form built in
        // showBookSelectionDialog.
        if (currentIndexKey?.contains("-") == true) {
            realBookKey = currentIndexKey.substring(0, currentIndexKey.indexOf("-"))
            // When the parent book is found, the secondary icon is shown and tapping the title
            // opens the parent's selection.
            bookEntity = realBookKey.let { viewModel.findBook(it) }
            bookEntity?.let {
                mDataBinding.includeDropPop.ivIndexSelectionSecondry.visibility = View.VISIBLE
                mDataBinding.includeDropPop.tvIndexShowingTitle.setOnClickListener(
                    SecondaryEntityClickListener(2, this, it)
                )
            }
        } else {
            // Without a dash, the key is the book itself. The icon and title tap are enabled only
            // when that book has a non-empty sub-entry list.
            bookEntity = realBookKey?.let { viewModel.findBook(it) }
            if (bookEntity?.list?.isNotEmpty() == true) {
                mDataBinding.includeDropPop.ivIndexSelectionSecondry.visibility = View.VISIBLE
                mDataBinding.includeDropPop.tvIndexShowingTitle.setOnClickListener(
                    FragmentClickDispatcher(0, this, bookEntity)
                )
            }
        }

        // 12. 初始化加载当前词库分类
        viewModel.loadCategories(
            realBookKey ?: "3131",
            indexType,
            2,
            false
        )

        // Type 301 hides the change-book button. The title tap still toggles the panel.
        if (indexType == 301) {
            mDataBinding.btnBookChange.visibility = View.GONE
        }

        WelderexLogApi.error(logTag(), "initData:Finish.")
    }

    override fun onDestroyHook() {
    }

    override fun bindListeners() {
        mDataBinding.apply {
            // The title and the change-book button both toggle the same panel.
            tvIndexTitle.onClick {
                toggleDropPanel()
            }
            btnBookChange.onClick {
                toggleDropPanel()
            }
            ivIndexClose.onClick {
                hideDropPanel()
            }
            // When hosted by MainActivity, the close icon is hidden, so the panel closes through
            // the toggles or the cover.
            if(activity is MainActivity){
                ivIndexClose.hide()
            }
        }
    }

    /**
     * Does nothing unless the panel is visible. The cover is hidden together with the panel so the
     * two stay in step.
     */
    fun hideDropPanel() {
        if (mDataBinding.flUnitDropPanel?.visibility == View.VISIBLE) {
            mDataBinding.flUnitDropPanel.visibility = View.GONE
            mDataBinding.viewLayoutCover.visibility = View.GONE
        }
    }

    /**
     * The mode is written into the setting first. Saving, UI updates and reloading happen only
     * when a setting exists, and the save comes before the word list reloads.
     */
    fun setFilterModeAndRefresh(filterMode: Int) {
        indexSetting?.filterMode = filterMode
        indexSetting?.let {
            viewModel.saveIndexSetting(it)
            updateFilterUi(it)
            wordsIndexFragment?.reloadData()
        }
    }

    fun updateFilterUi(indexSetting: IndexSettingInfo) {
        hideDropPanel()
        // Only modes 0, 1 and 3 have a label. Any other value leaves the current label unchanged.
        when (indexSetting.filterMode) {
            0 -> {
                mDataBinding.includeDropPop.tvIndexFilterName.setText(R.string.index_drop_mode_all)
            }

            1 -> {
                mDataBinding.includeDropPop.tvIndexFilterName.setText(R.string.index_drop_mode_undone)
            }

            3 -> {
                mDataBinding.includeDropPop.tvIndexFilterName.setText(R.string.index_drop_mode_done)
            }
        }


        // The same three modes select their chip. Other values leave the checked chip as it was.
        when (indexSetting.filterMode) {
            0 -> {
                mDataBinding.includeDropPop.chipIndexFilterAll.isChecked = true
            }

            1 -> {
                mDataBinding.includeDropPop.chipIndexFilterUndone.isChecked = true
            }

            3 -> {
                mDataBinding.includeDropPop.chipIndexFilterMaster.isChecked = true
            }
        }

        // When indexname is null, the method returns here and leaves the showing title untouched.
        mDataBinding.includeDropPop.tvIndexShowingTitle.text =
            getString(R.string.index_title_prefix, indexSetting.indexname ?: return)
    }

    // 控制展开/收起词库选择面板
    @SuppressLint("NotifyDataSetChanged")
    fun toggleDropPanel() {
        val includeDropPop = mDataBinding.includeDropPop
        includeDropPop.apply {
            // Type 302 shows the unit grid and its top bar. Every other type shows only the filter
            // content. The book list is hidden in both cases.
            if (indexSetting?.indexType == 302) {
                this.rvDropMainlist.visibility = View.VISIBLE
                this.llIndexSelectionContent.visibility = View.GONE
                this.rlDropdownTopContent.visibility = View.VISIBLE
                this.llDropListBookList.visibility = View.GONE
                this.llIndexSelectionContent.setBackgroundResource(R.color.bg_index_filter)
            } else {
                this.rvDropMainlist.visibility = View.GONE
                this.llIndexSelectionContent.visibility = View.VISIBLE
                this.rlDropdownTopContent.visibility = View.GONE
                this.llDropListBookList.visibility = View.GONE
                this.llIndexSelectionContent.setBackgroundResource(R.color.base_white)
            }
        }

        // Only GONE counts as closed. Any other visibility takes the closing branch. Opening
        // slides the content in from the top.
        if (mDataBinding.flUnitDropPanel.visibility == View.GONE) {
            TransitionManager.beginDelayedTransition(
                mDataBinding.llUnitDropContent,
                Slide(Gravity.TOP)
            )
            mDataBinding.flUnitDropPanel.visibility = View.VISIBLE
            mDataBinding.viewLayoutCover.visibility = View.VISIBLE

            // Runs in the view model's scope. It waits 100 ms, then refreshes the grid and
            // scrolls.
            viewModel.viewModelScope.launch {
                delay(100L)
                columnAdapter?.notifyDataSetChanged()

                // Strips a dash suffix so the key matches a parent bookId in the grid. For
                // example, "100-3" becomes "100". A missing key becomes an empty string.
                val bookKey = indexSetting?.indexKey ?: ""
                val partKey: String =
                    if (bookKey.contains("-")) bookKey.substring(
                        0,
                        bookKey.indexOf("-")
                    ) else bookKey
                // 找到当前词库所在位置，未找到时滚动到顶部
                var scrollTo = 0
                // Takes the first StudyCategoryChildBean whose bookId matches. Other item kinds
                // are skipped.
                for ((index, item) in (columnAdapter?.data?.withIndex())!!) {
                    if (item is StudyCategoryChildBean && item.bookInfo?.bookId == partKey) {
                        scrollTo = index
                        break
                    }
                }

                // Position 0 is used when no item matched.
                includeDropPop.rvDropMainlist.layoutManager?.scrollToPosition(scrollTo)
            }

            // Logs the measured height at the moment opening starts, before the delayed refresh
            // runs.
            WelderexLogApi.error(
                logTag(),
                "mDataBinding.includeDropPop.rvDropMainlist.measuredHeight:${includeDropPop.rvDropMainlist.measuredHeight}"
            )
        } else {
            hideDropPanel()

        }
    }

    /** A tap on the showing title of a book with sub-entries opens its sub-entry selection. */
    fun showBookInfo(bookInfo: StudyBookEntity) = showBookSelectionDialog(bookInfo)

    /**
     * Builds the dialog's options as "all" followed by one title per sub-entry. selectValue names
     * the entry matching the current key, or stays empty when nothing matches. When the book has
     * no list, the dialog gets no options.
     */
    fun showBookSelectionDialog(bookInfo: StudyBookEntity) {
        // Acts only when the result is true. A false result changes nothing here. It updates both
        // titles, saves the setting, reloads the words, selects the parent book in the grid,
        // closes the panel and rebinds the title tap to this book.
        val onResult: (Boolean) -> Unit = { isSelectAll ->
            if (isSelectAll) {
                mDataBinding.includeDropPop.tvIndexShowingTitle.text =
                    getString(
                        R.string.index_title_prefix,
                        indexSetting?.indexname
                    )
                indexSetting?.let {
                    viewModel.saveIndexSetting(it)
                }
                wordsIndexFragment?.reloadData()
                mDataBinding.tvIndexTitle.text = indexSetting?.indexname
                columnAdapter?.selectedBookId = bookInfo.bookId
                hideDropPanel()
                mDataBinding.includeDropPop.tvIndexShowingTitle.setOnClickListener(
                    FragmentClickDispatcher(
                        0,
                        this,
                        bookInfo
                    )
                )
                mDataBinding.includeDropPop.ivIndexSelectionSecondry.visibility = View.VISIBLE
            }
        }

        val mList = ArrayList<String>()
        var selectValue = ""
        bookInfo.list?.let { list ->
            mList.add(getString(R.string.title_all))
            // mapNotNull runs for its side effect of appending titles, in list order. Only the
            // last matching title is kept. For example, bookId "100", list [1, 2] and key "100-2"
            // give options [all, title1, title2] and the selection title2.
            selectValue = list.mapNotNull { second ->
                val secondId = bookInfo.bookId + "-" + second
                // A missing title becomes an empty string, so option positions still line up with
                // the sub-entry list.
                val secondTitle = viewModel.findBook(secondId)?.title ?: ""
                mList.add(secondTitle)
                if (indexSetting?.indexKey == secondId) secondTitle else null
            }.lastOrNull() ?: ""

            // A key equal to the parent bookId means the whole book is selected, which overrides
            // any match found above.
            if (indexSetting?.indexKey == bookInfo.bookId) {
                selectValue = getString(R.string.title_all)
            }
        }

        val selectionArr: ArrayList<String> = mList
        val for_size = DialogCommonSelectionList.newInstance(
            bookInfo.title ?: "", selectValue, selectionArr
        )
        // The handler receives this fragment, the book and the onResult callback defined above.
        for_size.listener = IndexSelectionHandler(this, bookInfo, onResult)
        for_size.show(childFragmentManager, logTag())
    }
}
