/*
 * Reacts to taps on rows of view type 1 only. Their detail entries open a word list dialog, or the
 * row's own uwid opens one word page.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.dict.ui.FuluCkxxListFragment
import cn.telleto.android.digitize.pojo.FuluCkxxInfo

/** A tap on a fulu reference-list row opens its word or words (the job of MultiRoleHelper role 26). */
class FuluCkxxItemClickHandler(private val self: FuluCkxxListFragment) {

    fun onCkxxItemClick(position: Int, view: View?) {
        val listItem = self.listAdapter.getItem(position) as FuluCkxxInfo?
        if (listItem != null && listItem.viewType == 1) {
            // Each detail uwid is trimmed and blank or null ones are dropped, so details " u1 ", "
            // " and null give just "u1".
            val uwids = listItem.detailsList?.mapNotNull {
                    it.uwid?.trim().let { s -> if (s.isNullOrEmpty()) null else s }
                }
                ?.toMutableList() ?: emptyList()
            // With no usable detail uwid the row's own trimmed uwid is used, and nothing opens
            // when that is blank or the activity is not a BaseActivity.
            if (uwids.isEmpty()) {
                listItem.uwid?.trim()?.let { uwid ->
                    if (uwid.isNotEmpty()) {
                        (self.activity as? BaseActivity)?.openWordDetail(uwid)
                    }
                }
            } else {
                WordDetailListDialog.show(self.activity, ArrayList(uwids), listItem.word?.trim(), false)
            }
        }
    }
}
