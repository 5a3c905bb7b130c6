/*
 * Shows the word list of one textbook unit in a RecyclerView whose layout depends on the device
 * and the pane state. initData loads the list through LoadIndexListTask on an IO coroutine, and
 * each new value of the book model's listLiveData triggers the same load; results that arrive in
 * unitDtypes are handed to the adapter. The column count is recomputed when the pad's left-pane
 * flag changes, when the configuration changes, and once in initView.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.FragmentSchoolBookWordsBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.ui.MainPadActivity
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.BookWordsAdapter
import welderex.hub.DispatchingClickListener
import welderex.hub.LoadIndexListTask
import welderex.hub.StudyBookViewModel2
import welderex.hub.UnitSelectViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 教材单词列表
 */
class SchoolBookWordsFragment : BaseVmDbFragment<UnitSelectViewModel, FragmentSchoolBookWordsBinding>() {

    /**
     * Assigned only by updateLayoutManager; reading it earlier throws.
     */
    lateinit var layoutManager: RecyclerView.LayoutManager
    private var unitbookId: String? = null
    private var bookName: String? = null

   private val lazyViewModel by lazy {
        createViewModel(StudyBookViewModel2::class.java)
    }

    /** The host's shared state: the book model's word-list reload signal and the pad's left-pane flag (pageType). */
    private val activityViewModel by lazy {
        // Built on first access; it groups the two LiveData sources that the observers below
        // watch.
        object {
            val listLiveData = lazyViewModel.listLiveData
            val pageType = createViewModel(HomeModelViewModel::class.java).leftPaneShown
        }
    }

    override fun observeData() {

        // 重新加载单词列表
        activityViewModel.listLiveData.observe(viewLifecycleOwner) {
            // Reloads always use unitDtypePref, not the book_id argument.
            val bookId = viewModel.unitDtypePref

            viewModel.viewModelScope.launch(Dispatchers.IO) {
                LoadIndexListTask(viewModel, bookId).run()
            }
        }

        // 观察平板页面展开状态，触发布局更新。
        activityViewModel.pageType.observe(viewLifecycleOwner) {
            WelderexLogApi.info(logTag,  "padViewModel.leftExpand.observe it = $it")
            updateLayoutManager()
        }

        // Replaces the adapter's items with each new unit list.
        viewModel.unitDtypes.observe (viewLifecycleOwner) {
            adapter.items = it
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_school_book_words
    }

    override fun initData() {
        // Falls back to unitDtypePref when no book_id argument has been stored.
        val bookId = unitbookId ?: viewModel.unitDtypePref
        WelderexLogApi.error(logTag,  "教材单词列表：" + bookId)

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            LoadIndexListTask(viewModel, bookId).run()
        }
    }

    override fun initView() {
        bookName = arguments?.getString("book_name")
        unitbookId = arguments?.getString("book_id")

        val toolbarConfig = BaseToolbarConfig()
        toolbarConfig.title.set(bookName)
        toolbarConfig.backClickListener = DispatchingClickListener(this, 3)

        binding.toolbarConfig = toolbarConfig
        binding.vm = viewModel
        binding.rvBookUnits.adapter = adapter

        // Inside MainPadActivity the page's own toolbar is hidden.
        if (activity is MainPadActivity) {
            binding.toolBar.visibility = View.GONE
        }

        updateLayoutManager()
    }

    fun updateLayoutManager() {

        // For example, a landscape tablet with the left pane hidden (false) gets 3 columns and
        // otherwise 2, a portrait tablet gets 2 or 1, and any other device gets a single-column
        // LinearLayoutManager.
        layoutManager = if (WelderexAppUiApi.isTabletDevice() &&
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        ) {
            // A null flag counts as shown, which gives the smaller column count.
            val column = if (activityViewModel.pageType.value == false) 3 else 2

            StaggeredGridLayoutManager(column, LinearLayoutManager.VERTICAL)

        } else if (BaseApplication.instance.isPortraitTablet()) {
            val column = if (activityViewModel.pageType.value == false) 2 else 1

            StaggeredGridLayoutManager(column, LinearLayoutManager.VERTICAL)
        } else {
            LinearLayoutManager(context)
        }

        binding.rvBookUnits.layoutManager = layoutManager
    }

    /**
     * Rotation changes which branch applies, so the manager is rebuilt.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutManager()
    }

    override fun navigateBack(): Boolean {
        // Back always navigates up in the nav graph and reports the event as handled.
        NavHostFragment.findNavController(this).navigateUp()
        return true
    }


    /**
     * Requires the host activity to be a BaseActivity; any other host throws on first use.
     */
    private val adapter: BookWordsAdapter by lazy {
        BookWordsAdapter(activity as BaseActivity, viewModel)
    }
}
