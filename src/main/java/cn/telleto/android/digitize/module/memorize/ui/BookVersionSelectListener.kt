/*
 * On a version row click, marks the row selected in the adapter, redraws the whole list so the old
 * highlight clears, and stores the index in the bottom dialog's view model.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.view.View

import welderex.hub.BaseBindingAdapter2
import cn.telleto.android.digitize.module.memorize.ui.VersionListAdapter

/**
 * 教材选择-版本选择框
 */
class BookVersionSelectListener(private val adapter: VersionListAdapter, private val bottomDialog: BookVersionSelectBottomDialog) : BaseBindingAdapter2.ItemClickListener {
    override fun onItemClick(position: Int, view: View) {
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()

        bottomDialog.viewModel.selectedIndex.set(position)
    }
}
