/*
 * Routes adapter item clicks by kind. Kind 0 selects an index entry in a word list fragment, and
 * any other kind picks a font size.
 */
package welderex.hub

import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment
import cn.telleto.android.digitize.module.set.ui.FontSizeActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.launch

internal class ItemClickDispatcher2(private val target: Any, private val kind: Int) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (kind) {
            0 -> with(target as WordsIndexListFragment) {
                // A negative position is ignored, and otherwise selection runs as a job in the
                // view model's scope.
                if (position >= 0) {
                    indexViewModel.viewModelScope.launch(block = IndexItemSelectJob(this, position, null))
                }
            }
            else -> with(target as FontSizeActivity) {
                val item = adapter?.getItem(position) as? FontSizeActivity.FontSizeItem
                // Maps item index to size. Index 0 gives 16 and index 2 gives 20, and a missing
                // item counts as index 0.
                fontSize = (1 + (item?.index ?: 0)) * 2 + 14
                // Redraws every row so the chosen size shows.
                adapter?.notifyDataSetChanged()
            }
        }
    }
}
