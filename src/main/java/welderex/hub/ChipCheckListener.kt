// The app's index filter chip listener: a checked chip sets the filter mode (0 all, 1 undone, 3 mastered) of the index page shown.
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.chip.ChipGroup

class ChipCheckListener(private val fragment: SearchEnglishTabFragment) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val filterMode = when (checkedId) {
            R.id.chip_index_filter_all -> 0
            R.id.chip_index_filter_undone -> 1
            R.id.chip_index_filter_master -> 3
            else -> return
        }
        fragment.applyFilterMode(fragment.mDatabind.viewPager.currentItem, filterMode)
    }
}
