/*
 * Shows the book categories for one book and tab as a grid, and closes when an item or the close
 * button is tapped. onCreate reads bookId and tabType from the arguments, and initView builds the
 * adapter and grid. initData asks the view model to load categories and pushes each result into
 * the adapter. The grid has 5 columns on tablets and 3 elsewhere, and the same count is passed to
 * the load.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.home.adapter.MemorizeColumnAdapter
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppUiApi

import welderex.hub.BookSpanSizeLookup
import welderex.hub.GridSpacingItemDecoration
import welderex.hub.IndexBookSpanSizeLookup
import welderex.hub.ScreenUtils
import welderex.hub.StudySettingsViewModel

import kotlinx.android.synthetic.main.layout_dialog_index_book_sort.*

import kotlin.Triple

class DialogIndexBookSelect : BaseDialogFragment() {
    private var columnAdapter: MemorizeColumnAdapter? = null

    var bookId: String? = null

    var tabType: Int? = null

    /**
     * The JvmName keeps this getter's JVM name from clashing with the explicit getViewModel()
     * below; ViewModelProvider(this) scopes the model to this dialog.
     */
    @get:JvmName("viewModelValue")
    val viewModel: StudySettingsViewModel by lazy {
        ViewModelProvider(this).get(StudySettingsViewModel::class.java)
    }

    /** The same view model and adapter under the names the hub callbacks use. */
    fun getViewModel(): StudySettingsViewModel = viewModel
    val mViewModel: StudySettingsViewModel get() = viewModel
    val adapter: MemorizeColumnAdapter? get() = columnAdapter

    override fun initData() {
        // Nothing is loaded unless both arguments were set; the true flag is passed through to
        // loadCategories.
        if (bookId != null && tabType != null) {
            viewModel.loadCategories(
                bookId!!, tabType!!, if (WelderexAppUiApi.isTabletDevice(BaseApplication.instance)) {
                    5
                } else {
                    3
                }, true
            )
        }
        // The selected book is set before the new data so the adapter can mark it, and then all
        // groups are expanded.
        viewModel.categoryLiveData.observe(this.viewLifecycleOwner) { categories ->
            columnAdapter?.selectedBookId = bookId
            columnAdapter?.setNewData(categories)
            columnAdapter?.expandAll()
        }
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? = null
    override fun getLayoutId() = R.layout.layout_dialog_index_book_sort

    override fun initView() {
        columnAdapter = MemorizeColumnAdapter(ArrayList())
        recycle_view.adapter = columnAdapter

        // Tablets use 5 columns with IndexBookSpanSizeLookup and other devices 3 with
        // BookSpanSizeLookup, matching the count passed to loadCategories. Each lookup gets this
        // dialog.
        val gridLayoutManager = if (WelderexAppUiApi.isTabletDevice(BaseApplication.instance)) {
            GridLayoutManager(context, 5).apply {
                spanSizeLookup = IndexBookSpanSizeLookup(this@DialogIndexBookSelect)
            }
        } else {
            GridLayoutManager(context, 3).apply {
                spanSizeLookup = BookSpanSizeLookup(this@DialogIndexBookSelect)
            }
        }
        recycle_view.layoutManager = gridLayoutManager
        // Adds 12dp of spacing in both directions between grid items.
        recycle_view.addItemDecoration(
            GridSpacingItemDecoration(
                ScreenUtils.dpToPx(requireContext(), 12f), ScreenUtils.dpToPx(requireContext(), 12f)
            )
        )

        columnAdapter?.setOnItemClickListener { _, _, _ ->
            dismiss()
        }

        fab_close.setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when "tabType" is absent, so tabType is never null once
        // arguments exist, while bookId can still be null.
        val arguments = getArguments()
        if (arguments != null){
            tabType = arguments.getInt("tabType")
            bookId = arguments.getString("bookId")
        }
    }

    companion object {
        const val defaultTab = 0
    }
}
