package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.chip.ChipGroup

/**
 * The dictionary index's filter chips: "all" is filter mode 0, "undone" 1 and "mastered" 3
 * (the modes updateFilterUi shows). A pick is saved and the word list reloads.
 */
class IndexCheckedChangeListener(
    private val fragment: HomeDictIndexFragment
) : ChipGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val mode = when (checkedId) {
            R.id.chip_index_filter_all -> 0
            R.id.chip_index_filter_undone -> 1
            R.id.chip_index_filter_master -> 3
            else -> return
        }
        // Re-checking the current chip (updateFilterUi does so) saves and reloads nothing.
        if (fragment.indexSetting?.filterMode == mode) return
        fragment.setFilterModeAndRefresh(mode)
    }
}
