/*
 * Handles option clicks for task three. When the adapter is not locked, the click stores a 1-based
 * selection in the view model and redraws the list.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.annotation.SuppressLint
import android.view.View
import welderex.hub.BaseRecyclerAdapter
import welderex.hub.OptionAdapter

/**
 * Task three option click, selects the clicked option unless the options are locked
 */
class TaskThreeOptionClickListener(
        private val adapter: OptionAdapter, private val taskThreeFragment: ReadTrainTaskThreeFragment,
) : BaseRecyclerAdapter.ItemClickListener {

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(position: Int, childView: View) {
        if (!adapter.locked) {
            // Positions are 0-based but the stored index is 1-based: the first option, at position
            // 0, posts 1.
            taskThreeFragment.vm.selectedIndexLiveData.postValue(position + 1)
            adapter.selectedPosition = position
            // Every row is rebound, so the previously selected row also redraws against the new
            // selectedPosition.
            adapter.notifyDataSetChanged()
        }
    }
}
