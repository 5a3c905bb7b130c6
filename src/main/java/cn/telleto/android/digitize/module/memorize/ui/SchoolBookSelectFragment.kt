/*
 * Lets the user pick textbooks from two grids: an "others" grid fed by itemsLiveData and a "sync"
 * grid fed by categoryLiveData. Loading runs on the view model's scope on the IO dispatcher, and
 * the observers put the results into the adapters. Tapping a book in the others grid goes through
 * handleBookSelection, which opens a review-plan editor after a login check. Picking a version in
 * bookVersionDialog either opens that editor (pageType 1) or navigates to the units page. The
 * fragment is also the sync adapter's tab listener, so a tab change reloads that tab's books.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.FragmentSchoolBookSelectBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.adapter.MemorizeColumnAdapter
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindowSplit
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.welderex.framework.api.WelderexAppAccountApi
import welderex.hub.BookKeys
import welderex.hub.DialogHelper
import welderex.hub.GridSpacingItemDecoration
import welderex.hub.ScreenUtils
import welderex.hub.StudyBookViewModel2
import welderex.hub.ToggleCallback
import welderex.hub.navigateSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements TabLayout.OnTabSelectedListener so the sync adapter can report tab changes back here;
 * only onTabSelected does any work.
 */
class SchoolBookSelectFragment : BaseVmDbFragment<BaseViewModel, FragmentSchoolBookSelectBinding>(),
    TabLayout.OnTabSelectedListener {

    /**
     * Narrows the base view model to StudyBookViewModel2, created on first access, so pageType,
     * bookMap, activeDtype and the load calls are reachable.
     */
    override val viewModel: StudyBookViewModel2 by lazy {
        createViewModel(StudyBookViewModel2::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_school_book_select
    }

    /** Closes the host page, as the review page's closePage does. */
    fun closePage() {
        activity?.finish()
    }

    /** The home model holding the user's review plans, shared with the host activity. */
    val reviewPlanViewModel by lazy { createViewModel(HomeModelViewModel::class.java) }

    /**
     * Starts with an empty list; the itemsLiveData observer replaces its contents.
     */
    val othersAdapter by lazy { MemorizeColumnAdapter(ArrayList()) }

    /**
     * Starts with an empty list; the categoryLiveData observer replaces its contents.
     */
    val syncAdapter by lazy { MemorizeColumnAdapter(ArrayList()) }

    override fun createObserver() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            othersAdapter.setNewData(it)
            // Opens every expandable group, so a book shows without its header being tapped first.
            othersAdapter.expandAll()
            // Posted rather than called directly, so the scroll back to the first row runs on a
            // later main-thread pass, after the grid has been handed the new data.
            mDatabind.rvSchoolBooksOthers.post(UiActionRunnable2())
        }
        // The grade tab's synced textbooks (loadTabBooks posts them here) fill the sync grid.
        viewModel.categoryLiveData.observe(viewLifecycleOwner) {
            syncAdapter.setNewData(it)
            syncAdapter.expandAll()
        }
    }

    /** The sync grid of the layout (the binding class names only the others grid). */
    private val FragmentSchoolBookSelectBinding.rvSchoolBooksSync: androidx.recyclerview.widget.RecyclerView
        get() = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_school_books_sync)!!

    override fun initData() {
        // 获取列表
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadSchoolBooks()
        }
        // The sync grid opens on the first grade tab.
        onTabSelected(null)
    }

    override fun initView() {
        with(mDatabind) {
            val toolbarConfig = BaseToolbarConfig().apply {
                title.set(getString(R.string.school_book_select))
                // Only page type 1 gets the confirm text button, and that button closes the host
                // page instead of navigating.
                if (viewModel.pageType == 1) {
                    textBtnOne = getString(R.string.dialog_sure)
                    textBtnOneClick = { closePage() }
                }
                backClickListener = { findNavController().navigateUp() }
            }
            this.toolbarConfig = toolbarConfig
            // Each grid gets its own layout manager, because the span lookup reads the items of
            // the adapter it was built with.
            this.rvSchoolBooksOthers.layoutManager = createGridLayoutManager(othersAdapter)
            this.rvSchoolBooksOthers.adapter = othersAdapter
            // Adds 12dp of spacing in both directions between cells.
            rvSchoolBooksOthers.addItemDecoration(
                GridSpacingItemDecoration(
                    ScreenUtils.dpToPx(context, 12f),
                    ScreenUtils.dpToPx(context, 12f)
                )
            )
            this.rvSchoolBooksSync.layoutManager = createGridLayoutManager(syncAdapter)
            this.rvSchoolBooksSync.adapter = syncAdapter
            rvSchoolBooksSync.addItemDecoration(
                GridSpacingItemDecoration(
                    ScreenUtils.dpToPx(context, 12f),
                    ScreenUtils.dpToPx(context, 12f)
                )
            )
        }
        // The fragment is handed over as the tab listener, and the refresh rebinds any rows
        // already shown so they pick it up.
        syncAdapter.tabSelectedListener = this@SchoolBookSelectFragment
        syncAdapter.notifyDataSetChanged()
        syncAdapter.setOnItemClickListener(welderex.hub.SchoolBookSyncItemClickListener(this@SchoolBookSelectFragment))
        othersAdapter.setOnItemClickListener(SchoolBookItemClickListener())
        // Labelled so the early return after the login prompt leaves only this callback.
        bookVersionDialog.onVersionSelected = onVersionSelectedFun@{ book: StudyBookEntity ->
            val pageType = viewModel.pageType
            if (pageType == 1) {
                // Page type 1 needs a signed-in user; otherwise the prompt's action dismisses it
                // and opens the account module, and no editor is shown.
                if (!WelderexAppAccountApi.isLogin()) {
                    DialogHelper.showCommonDialog(
                        context,
                        R.string.memorize_after_sign_on,
                        R.string.sign_on_now
                    ) { dialog ->
                        dialog?.dismiss()
                        BaseApplication.getInstance().openAccountModule(requireActivity(), null, null, null)
                    }
                    return@onVersionSelectedFun
                }
                // bookMap is looked up by the chosen version's dtype. If there is no entry, the id
                // becomes "", the word count 0 and the unit count 0.
                val bookDetailEntity = viewModel.bookMap[book.dtype]
                val bookId = bookDetailEntity?.dtype ?: bookDetailEntity?.bookId ?: ""
                // Opened with the same extended arguments as the bookType 3 branch of
                // handleBookSelection. BookAddedCallback refreshes only the title and the bus, not
                // any grid item.
                DialogHelper.showReviewPlanEdit(
                    childFragmentManager,
                    bookId,
                    bookDetailEntity?.collectionType,
                    bookDetailEntity?.wordCount ?: 0,
                    true,
                    bookDetailEntity?.list?.size ?: 0,
                    true
                ).toggleCallback = BookAddedCallback(bookId)
            } else {
                // A version with a null dtype does nothing. Otherwise the choice is stored in the
                // view model before navigating with it as "book_id".
                book.dtype?.let {
                    viewModel.selectBookDtypeState = it
                    viewModel.hasSelectState = true
                    findNavController()
                        .navigateSafely(
                            R.id.action_schoolBookSelectFragment_to_schoolBookUnitsFragment,
                            bundleOf("book_id" to it),
                        )
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, as sent from initData, loads position 0.
        val position = tab?.position ?: 0
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadTabBooks(position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    fun createGridLayoutManager(adapter: MemorizeColumnAdapter): GridLayoutManager {
        // Example: a landscape tablet gets 7 columns, a portrait tablet 5, and any other device 3.
        val columnCount = when {
            BaseApplication.getInstance().isLandscapeTablet() -> 7
            BaseApplication.getInstance().isPortraitTablet() -> 5
            else -> 3
        }

        val layoutManager = GridLayoutManager(context, columnCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: with 3 columns, a type 101 or 102 row spans all 3, so the single-span
                // books below it fill rows of three. A missing item takes one span.
                val item = adapter.getItem(position)
                if (item != null) {
                    // item types 101 and 102 take a full row
                    return when (item.itemType) {
                        101, 102 -> columnCount
                        else -> 1
                    }
                } else {
                    return 1
                }
            }
        }

        return layoutManager
    }

    override fun navigateBack(): Boolean {
        return findNavController().navigateUp()
    }

    val bookVersionDialog by lazy {
        // Created once and reused. Because it is not cancelable, only its own actions close it.
        BookVersionSelectBottomDialog().apply {
            isCancelable = false
        }
    }

    private val reviewPlanWindow: ReviewPlanEditWindowSplit by lazy {
        // The host activity must be a BaseActivity, or the cast fails the first time this window
        // is used.
        ReviewPlanEditWindowSplit(requireActivity() as BaseActivity)
    }

    /**
     * Login is checked before the id, so a signed-out user is prompted even for a row with an
     * empty id. An empty id from a signed-in user returns silently.
     */
    fun handleBookSelection(id : String, position: Int, adapter: MemorizeColumnAdapter) {
        if (!WelderexAppAccountApi.isLogin()) {
            DialogHelper.showCommonDialog(
                context,
                R.string.memorize_after_sign_on,
                R.string.sign_on_now
            ) { dialog ->
                dialog?.dismiss()
                BaseApplication.getInstance().openAccountModule(requireActivity(), null, null, null)
            }
            return
        }
        if (id.isEmpty()) return
        // Null when the row is not a StudyCategoryChildBean. In that case a new plan gets null
        // units, key and title, and a count of 0.
        val bookDetailEntity = adapter.getItem(position) as? StudyCategoryChildBean

        // An existing plan opens the editors in update mode. A missing one is seeded from the
        // row's book info and opens as new.
        var userReviewPlan = reviewPlanViewModel.getUserReviewPlan(id)
        val isUpdate: Boolean
        if (userReviewPlan == null) {
            userReviewPlan = ReviewCategoryChildBean()
            userReviewPlan.units = bookDetailEntity?.bookInfo?.list
            userReviewPlan.indexkey = id
            userReviewPlan.indexParentkey = bookDetailEntity?.bookInfo?.collectionType
            userReviewPlan.title = bookDetailEntity?.bookInfo?.title
            userReviewPlan.count = bookDetailEntity?.bookInfo?.wordCount ?: 0
            isUpdate = false
        } else {
            isUpdate = true
        }
        // Ids in cet4And6Codes use the popup window anchored on the others grid. All other ids use
        // the dialog editor.
        if (BookKeys.cet4And6Codes.contains(id)) {
            reviewPlanWindow.show(mDatabind.rvSchoolBooksOthers, userReviewPlan, isUpdate)
            reviewPlanWindow.toggleCallback = object : ToggleCallback {
                override fun onToggle(isChecked: Boolean) {
                    (adapter.getItem(position) as? StudyCategoryChildBean)?.bookInfo?.added =
                        isChecked
                    // The row is read again at toggle time and rebound, so its added flag shows
                    // the new state.
                    adapter.notifyItemChanged(position)
                    // The title count is the number of user-created plans, or 0 when the list is
                    // null.
                    updateTitleCount(reviewPlanViewModel.getUserCreateReviewPlans()?.size ?: 0)
                    eventHolder?.reviewBookIdBus?.value = id
                }
            }
        } else {
            val bookInfo = bookDetailEntity?.bookInfo
            // A missing book info, or any bookType other than 3, gets the basic editor with
            // isUpdate. bookType 3 gets the extended call with the unit count.
            if (bookInfo == null || bookInfo.bookType != 3) {
                DialogHelper.showReviewPlanEdit(
                    childFragmentManager,
                    bookInfo?.dtype ?: bookInfo?.bookId
                    ?: "",
                    bookInfo?.collectionType,
                    bookInfo?.wordCount ?: 0,
                    isUpdate
                ).toggleCallback = object : ToggleCallback {
                    override fun onToggle(isChecked: Boolean) {
                        // When an active dtype is set, the toggle leaves for the review index page
                        // and closes this one. The grid row and title are not updated in that
                        // case.
                        if (!viewModel.activeDtype.isNullOrEmpty()) {
                            val intent = Intent(requireContext(), UserReviewIndexActivity::class.java)
                            intent.putExtra("extra_active_dtype", viewModel.activeDtype)
                            startActivity(intent)
                            closePage()
                        } else {
                            (adapter.getItem(position) as? StudyCategoryChildBean)?.bookInfo?.added =
                                isChecked
                            adapter.notifyItemChanged(position)
                            updateTitleCount(
                                reviewPlanViewModel.getUserCreateReviewPlans()?.size ?: 0
                            )
                            eventHolder?.reviewBookIdBus?.value = id
                        }
                    }
                }
            } else {
                // bookInfo is non-null here, so the book's own word count is passed without a
                // default.
                DialogHelper.showReviewPlanEdit(
                    childFragmentManager,
                    bookInfo.dtype ?: bookInfo.bookId ?: "",
                    bookInfo.collectionType,
                    bookInfo.wordCount,
                    true,
                    bookInfo.list?.size ?: 0,
                    true
                ).toggleCallback = object : ToggleCallback {
                    override fun onToggle(isChecked: Boolean) {
                        (adapter.getItem(position) as? StudyCategoryChildBean)?.bookInfo?.added =
                            isChecked
                        adapter.notifyItemChanged(position)
                        updateTitleCount(
                            reviewPlanViewModel.getUserCreateReviewPlans()?.size ?: 0
                        )
                        eventHolder?.reviewBookIdBus?.value = id
                    }
                }
            }
        }
    }

    /**
     * Sets the title to the selection text with the given count. If the binding holds no
     * BaseToolbarConfig, nothing changes.
     */
    fun updateTitleCount(size: Int) {
        (mDatabind.toolbarConfig as? BaseToolbarConfig)?.title?.set(getString(R.string.memorize_select_title, size))
    }

    /**
     * Used by the version-dialog path. It refreshes the title count and posts the id, but leaves
     * grid rows untouched.
     */
    inner class BookAddedCallback(private val id: String) : ToggleCallback {
        override fun onToggle(isChecked: Boolean) {
            updateTitleCount(reviewPlanViewModel.getUserCreateReviewPlans()?.size ?: 0)
            eventHolder?.reviewBookIdBus?.value = id
        }
    }

    inner class SchoolBookItemClickListener : BaseQuickAdapter.OnItemClickListener {

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // Rows that are not StudyCategoryChildBean, or have no book info, are ignored. The id
            // falls back from dtype to bookId to "".
            val bookInfo = (othersAdapter.getItem(position) as? StudyCategoryChildBean)?.bookInfo ?: return
            handleBookSelection(bookInfo.dtype ?: bookInfo.bookId ?: "", position, othersAdapter)
        }
    }

    inner class SchoolBookItemClickListener2 : BaseQuickAdapter.OnItemClickListener {

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // Only book rows of the sync grid open the version dialog; any other row type is
            // ignored.
            if (syncAdapter.getItem(position) !is StudyCategoryChildBean) return
            bookVersionDialog.show(childFragmentManager, null)
        }
    }

    inner class UiActionRunnable2 : Runnable {
        override fun run() {
            // Scrolls the others grid back to its first row.
            mDatabind.rvSchoolBooksOthers.scrollToPosition(0)
        }
    }
}
