/*
 * Refreshes the review activity's adapter each time a pair of filtered header nodes and total
 * count is emitted. It first looks up the label to highlight for the activity's word id. A
 * non-empty list is loaded, expanded and shown with the footer action bar; otherwise the adapter
 * is cleared and that bar is hidden. The item action listener is attached afterwards in both
 * cases.
 */
package com.welderex.collection.ui.collection.ui

import android.view.View
import androidx.lifecycle.Observer
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.databinding.CollectionLibSubstanceEditFragmentBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewContentsObserver(private val activity: CollectionReviewContentsActivity) :
    Observer<Pair<List<NodeHeaderEntity>?, Int>> {
    override fun onChanged(it: Pair<List<NodeHeaderEntity>?, Int>) {
        val filterList = it.first?.toMutableList()
        val totalCounts = it.second
        val highlightPositionObject = Ref.ObjectRef<String>()
        activity.reviewViewModel.run {
            highlightPositionObject.element =
                DBCollectionApi.findWordLabel(5, activity.wordId.toString())
        }

        // A null list and an empty list both take the clearing branch.
        if (filterList != null && filterList.size > 0) {
            activity.adapter?.run {
                totalCount = totalCounts
                highlightUwid = highlightPositionObject.element
                displayCodes = setOf("10023", "10021", "10019", "10020")
                // Clearing both positions keeps an earlier highlight or selection from pointing
                // into the new data.
                highlightPosition = null
                selectedPosition = null
            }
            activity.adapter?.setNewData(filterList)
            // Expansion runs after setNewData so that it applies to the newly loaded nodes.
            activity.adapter?.expandAll()
            (activity.binding as CollectionLibSubstanceEditFragmentBinding)
                .includeFooterAction.root.visibility = View.VISIBLE
        } else {
            activity.adapter?.setNewData(null)
            (activity.binding as CollectionLibSubstanceEditFragmentBinding)
                .includeFooterAction.root.visibility = View.GONE
        }
        activity.launch(Dispatchers.Main) {
        }

        // This runs after either branch, so the listener is set even when the list was cleared.
        activity.adapter?.onItemAction = activity.getActionListener()
    }
}
